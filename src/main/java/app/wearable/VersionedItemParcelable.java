/*
 * Holds an int version and a CapabilityItem and writes them as fields 2 and 3, with the item as a
 * nested parcelable that VersionedItemParcelableCreator decodes with CapabilityItem.CREATOR.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class VersionedItemParcelable extends BaseParcelable {
    public static final Parcelable.Creator<VersionedItemParcelable> CREATOR = new VersionedItemParcelableCreator();
    public final int version;
    public final CapabilityItem item;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 2, this.version);
        // The caller's write flags are passed on to the item's own write.
        ParcelWriter.writeParcelable(out, 3, this.item, flags, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    public VersionedItemParcelable(int version, CapabilityItem item) {
        this.version = version;
        this.item = item;
    }
}
