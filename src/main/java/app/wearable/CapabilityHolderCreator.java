/*
 * Reads a CapabilityHolder from a parcel: field 2 supplies an int status and field 3 a nested
 * CapabilityInfo decoded with CapabilityInfo.CREATOR. Unknown fields are skipped, and the read
 * must end exactly at the object's end position.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CapabilityHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If field 2 or field 3 is missing, the holder gets status 0 or a null info; a repeated
        // field keeps the last value read.
        int status = 0;
        CapabilityInfo info = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    info = SafeParcelReader.createParcelable(parcel, header, CapabilityInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CapabilityHolder(status, info);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CapabilityHolder[size];
    }
}
