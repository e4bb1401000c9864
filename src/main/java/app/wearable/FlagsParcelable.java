/*
 * Holds an int priority and four booleans and writes them as fields 1 to 5 in that order.
 * FlagsParcelableCreator maps those ids back to the same constructor arguments.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class FlagsParcelable extends BaseParcelable {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new FlagsParcelableCreator();
    public final int priority;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The position returned here is handed to finishObjectHeader once all five fields are
        // written.
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, this.priority);
        ParcelWriter.writeBoolean(out, 2, this.flagOne);
        ParcelWriter.writeBoolean(out, 3, this.flagTwo);
        ParcelWriter.writeBoolean(out, 4, this.flagThree);
        ParcelWriter.writeBoolean(out, 5, this.flagFour);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    /**
     * The booleans come in the same order as their field ids 2 to 5, so swapping two arguments
     * silently swaps those flags.
     */
    public FlagsParcelable(int priority,
                           boolean flagOne,
                           boolean flagTwo,
                           boolean flagThree,
                           boolean flagFour) {
        this.priority = priority;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
    }
}
