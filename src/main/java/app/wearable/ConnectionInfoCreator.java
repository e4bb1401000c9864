/*
 * Rebuilds a ConnectionInfo from a safe-parcel written by ConnectionInfo.writeToParcel: field 2 is
 * the type and field 3 the nested ConnectionDetails. Unknown ids are skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ConnectionDetails details = null;
        int type = 0;
        // Missing fields leave type 0 and null details; ensureAtEnd then checks that the read
        // ended on the object's boundary.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                type = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The nested object is read with ConnectionDetails.CREATOR.
                details = SafeParcelReader.createParcelable(parcel, header, ConnectionDetails.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionInfo(type, details);
    }
}
