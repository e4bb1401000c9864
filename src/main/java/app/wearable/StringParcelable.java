/*
 * Holds an int code and a string and writes them as fields 2 and 3, the ids that
 * StringParcelableCreator reads back.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class StringParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();

    public final int code;
    public final String text;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 2, this.code);
        ParcelWriter.writeString(out, 3, this.text, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    /**
     * No check is made on either argument, so a null text is stored as given.
     */
    public StringParcelable(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
