/*
 * View of one data event inside a DataHolder. It reads the event type from the event_type column
 * of its row and builds a DataItemRef for the item row on each call to Z. Y0 turns the view into a
 * detached DataEventEntity.
 */
package app.wearable;

import com.google.android.gms.common.data.DataHolder;

public final class DataEventRef extends o5.d_2 implements i6.i_2 {
    private final int itemRow;

    @Override
    public final String toString() {
        String str;
        // The column is read again for each branch.
        if (b("event_type") == 1) {
            str = "changed";
        } else {
            str = b("event_type") == 2 ? "deleted" : "unknown";
        }
        return "DataEventRef{ type=" + str + ", dataitem=" + Z().toString() + " }";
    }

    /**
     * eventRow is the holder row for this event; itemRow is the row used for its data item.
     */
    public DataEventRef(DataHolder dataHolder, int eventRow, int itemRow) {
        super(dataHolder, eventRow);
        this.itemRow = itemRow;
    }

    @Override
    public final Object Y0() {
        // Copies the current values, so the result stays usable apart from this view.
        return new DataEventEntity(this);
    }

    @Override
    public final i6.k_2 Z() {
        // A new DataItemRef is made on every call, using fields o and p from the base class and
        // itemRow.
        return new DataItemRef(this.o, this.p, this.itemRow);
    }

    @Override
    public final int e() {
        return b("event_type");
    }
}
