package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ConnectionOptions; field 1 is a string and fields 2 and 3 are ints.
 */
public final class ConnectionOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionOptions[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        int i2 = 0;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            if (l == 1) {
                str = SafeParcelReader.f(parcel, s);
            } else if (l == 2) {
                i = SafeParcelReader.u(parcel, s);
            } else if (l != 3) {
                SafeParcelReader.y(parcel, s);
            } else {
                i2 = SafeParcelReader.u(parcel, s);
            }
        }
        SafeParcelReader.k(parcel, z);
        // Missing fields default to null and 0.
        return new ConnectionOptions(str, i, i2);
    }
}
