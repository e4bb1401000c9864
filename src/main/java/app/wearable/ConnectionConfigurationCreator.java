/*
 * Creator that rebuilds DeprecatedConnectionConfig from a safe-parcel, which
 * DeprecatedConnectionConfig.CREATOR points at. Field 2 is the int type and field 3 a nested
 * ConnectionConfiguration. Unknown ids are skipped, and ensureAtEnd checks the read consumed
 * exactly the object.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConnectionConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as DeprecatedConnectionConfig, the class this creator builds.
        return new DeprecatedConnectionConfig[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        ConnectionConfiguration connectionConfiguration = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                type = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested object is read with ConnectionConfiguration's own CREATOR.
                connectionConfiguration = SafeParcelReader.createParcelable(parcel, header,
                        ConnectionConfiguration.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If the fields are missing, the result has type 0 and a null configuration.
        return new DeprecatedConnectionConfig(type, connectionConfiguration);
    }
}
