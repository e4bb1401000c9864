/*
 * Rebuilds a ClientInfo from a safe-parcel whose field 2 is an int and field 3 a string. Unknown
 * ids are skipped, and the read must end exactly at the object's end.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ClientInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        // The loop runs until the end offset taken from the header. A missing field 2 leaves 0,
        // and a missing field 3 leaves null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The int from field 2 is passed first and the string from field 3 second.
        return new ClientInfo(i, str);
    }
}
