/*
 * Rebuilds a TimedListParcelable from a parcel. Field 2 gives the count, field 3 the long
 * timestamp and field 4 a list decoded entry by entry with TimedEntry.CREATOR, while any other
 * field is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TimedListParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields leave the count at 0, the timestamp at 0 and entries null; a repeated
        // field keeps its last value.
        int count = 0;
        long timestamp = 0L;
        ArrayList entries = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    entries = SafeParcelReader.createTypedList(parcel, header, TimedEntry.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Reading must end exactly at the end position from the object header before the result is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TimedListParcelable(count, timestamp, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TimedListParcelable[size];
    }
}
