/*
 * Rebuilds a VersionedItemParcelable from a parcel: field 2 gives the version and field 3 a nested
 * CapabilityItem read with its CREATOR. Any other field is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionedItemParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field leaves the version at 0 or the item null; a repeated field keeps the
        // last value.
        int version = 0;
        CapabilityItem item = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    item = SafeParcelReader.createParcelable(parcel, header, CapabilityItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Requires the read to end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VersionedItemParcelable(version, item);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionedItemParcelable[size];
    }
}
