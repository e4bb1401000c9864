package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

/**
 * Rebuilds DeprecatedConnectionConfig; field 2 is the type and field 3 a ConnectionConfiguration.
 */
public final class ConnectionConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array element type is the wrapper, not ConnectionConfiguration.
        return new DeprecatedConnectionConfig[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        int i = 0;
        ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            if (l == 2) {
                i = SafeParcelReader.u(parcel, s);
            } else if (l != 3) {
                SafeParcelReader.y(parcel, s);
            } else {
                connectionConfiguration = SafeParcelReader.e(parcel, s,
                        ConnectionConfiguration.CREATOR);
            }
        }
        SafeParcelReader.k(parcel, z);
        // If field 3 is absent the configuration stays null.
        return new DeprecatedConnectionConfig(i, connectionConfiguration);
    }
}
