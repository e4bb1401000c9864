package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ConnectionInfo; field 2 is the type and field 3 the nested details.
 */
public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ConnectionInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        ConnectionDetails details = null;
        int i = 0;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            if (l == 2) {
                i = SafeParcelReader.u(parcel, s);
            } else if (l != 3) {
                SafeParcelReader.y(parcel, s);
            } else {
                // Nested details are read through their own CREATOR.
                details = SafeParcelReader.e(parcel, s, ConnectionDetails.CREATOR);
            }
        }
        // Checks that reading ended exactly at the object's end and throws if it did not.
        SafeParcelReader.k(parcel, z);
        return new ConnectionInfo(i, details);
    }
}
