/*
 * Wraps one int and writes it as field 2 inside an object header, in the layout that
 * IntParcelableCreator reads back.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class IntParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator();
    /**
     * Any int is accepted, since no range check is made on this value.
     */
    public final int value;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 2, this.value);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    public IntParcelable(int value) {
        this.value = value;
    }

}
