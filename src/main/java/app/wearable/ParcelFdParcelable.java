/*
 * Carries an int code and a ParcelFileDescriptor as fields 2 and 3, the same layout that
 * ParcelFdParcelableCreator reads back.
 */
package app.wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class ParcelFdParcelable extends BaseParcelable {
    public static final Parcelable.Creator<ParcelFdParcelable> CREATOR = new ParcelFdParcelableCreator();

    public final int code;
    public final ParcelFileDescriptor descriptor;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 2, this.code);
        // Passes the caller's write flags on to the descriptor's own write.
        ParcelWriter.writeParcelable(out, 3, this.descriptor, flags, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    /**
     * Neither argument is checked, so a null descriptor is stored as given.
     */
    public ParcelFdParcelable(int code, ParcelFileDescriptor descriptor) {
        this.code = code;
        this.descriptor = descriptor;
    }
}
