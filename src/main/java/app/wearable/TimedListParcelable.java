/*
 * Holds an int count, a long timestamp and a list of entries, and writes them as fields 2, 3 and 4
 * in the layout that TimedListParcelableCreator reads back.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class TimedListParcelable extends BaseParcelable {
    public static final Parcelable.Creator<TimedListParcelable> CREATOR = new TimedListParcelableCreator();

    public final int count;
    public final long timestamp;
    public final List entries;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        // The count is written as its own field and is not derived from entries, so the two can
        // differ, such as count 5 with a list of 2.
        ParcelWriter.writeInt(out, 2, this.count);
        ParcelWriter.writeLong(out, 3, this.timestamp);
        ParcelWriter.writeTypedList(out, 4, this.entries, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    public TimedListParcelable(int count, long timestamp, List entries) {
        this.count = count;
        this.timestamp = timestamp;
        this.entries = entries;
    }
}
