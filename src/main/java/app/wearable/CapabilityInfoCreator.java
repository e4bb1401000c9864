/*
 * Rebuilds a CapabilityInfo from a parcel, taking the name from field 2 and a node list from field
 * 3, decoded item by item with CapabilityItem.CREATOR. It skips other fields and checks that the
 * read ends at the object's end position.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        ArrayList nodes = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    nodes = SafeParcelReader.createTypedList(parcel, header, CapabilityItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field 2 or 3 leaves the name or the nodes null, and the CapabilityInfo
        // constructor passes that null to its not-null checks.
        return new CapabilityInfo(name, nodes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CapabilityInfo[size];
    }
}
