/*
 * Carries an int code and a ParcelFileDescriptor across a parcel as fields 2 and 3, in the layout
 * that FileDescriptorParcelableCreator reads.
 */
package app.wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class FileDescriptorParcelable extends BaseParcelable {
    public static final Parcelable.Creator<FileDescriptorParcelable> CREATOR = new FileDescriptorParcelableCreator();

    /**
     * These fields are public and final, and only the constructor sets them.
     */
    public final int code;
    public final ParcelFileDescriptor descriptor;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 2, this.code);
        // The caller's write flags are passed on to the descriptor's own write.
        ParcelWriter.writeParcelable(out, 3, this.descriptor, flags, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    public FileDescriptorParcelable(int code, ParcelFileDescriptor descriptor) {
        this.code = code;
        this.descriptor = descriptor;
    }
}
