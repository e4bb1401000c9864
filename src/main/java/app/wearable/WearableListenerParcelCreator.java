package app.wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a WearableListenerParcel; field 1 is the version and field 2 the binder.
 */
public final class WearableListenerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new WearableListenerParcel[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        int i = 0;
        IBinder iBinder = null;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            if (l == 1) {
                i = SafeParcelReader.u(parcel, s);
            } else if (l != 2) {
                SafeParcelReader.y(parcel, s);
            } else {
                iBinder = SafeParcelReader.t(parcel, s);
            }
        }
        SafeParcelReader.k(parcel, z);
        // The constructor resolves the binder into a local listener or a proxy.
        return new WearableListenerParcel(i, iBinder);
    }
}
