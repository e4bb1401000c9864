package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ClientInfo; field 2 is an int and field 3 a string.
 */
public final class ClientInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ClientInfo[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            if (l == 2) {
                i = SafeParcelReader.u(parcel, s);
            } else if (l != 3) {
                // Unknown field ids are skipped by their header size, so extra fields from another
                // writer are tolerated.
                SafeParcelReader.y(parcel, s);
            } else {
                str = SafeParcelReader.f(parcel, s);
            }
        }
        SafeParcelReader.k(parcel, z);
        // Absent fields stay at their defaults, 0 and null.
        return new ClientInfo(i, str);
    }
}
