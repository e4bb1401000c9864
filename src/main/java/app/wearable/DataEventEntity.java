/*
 * Detached copy of a data event. It copies the type once and wraps the data item in a
 * DataItemEntity, so later reads no longer go to the source event.
 */
package app.wearable;

public final class DataEventEntity implements i6.i_2 {
    private final int type;
    private final i6.k_2 dataItem;

    public DataEventEntity(i6.i_2 eventData) {
        this.type = eventData.e();
        i6.k_2 dataItem = eventData.Z();
        // The item is wrapped again here rather than stored as the source's own object.
        this.dataItem = new DataItemEntity(dataItem);
    }

    @Override
    public final Object Y0() {
        return this;
    }

    @Override
    public final i6.k_2 Z() {
        return this.dataItem;
    }

    @Override
    public final int e() {
        return this.type;
    }

    @Override
    public final String toString() {
        String str;
        int i = this.type;
        // Type 1 prints as changed, 2 as deleted, and any other value as unknown.
        if (i == 1) {
            str = "changed";
        } else {
            str = i == 2 ? "deleted" : "unknown";
        }
        return "DataEventEntity{ type=" + str + ", dataitem=" + this.dataItem.toString() + " }";
    }
}
