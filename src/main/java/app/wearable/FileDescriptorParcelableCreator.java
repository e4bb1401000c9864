/*
 * Rebuilds a FileDescriptorParcelable from a parcel: field 2 gives the int code and field 3 a
 * ParcelFileDescriptor decoded with its own CREATOR. Any other field is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FileDescriptorParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves the code at 0 or the descriptor null; if a field
        // repeats, the last one read wins.
        int code = 0;
        ParcelFileDescriptor descriptor = null;

        while (parcel.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(pos)) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 3:
                    descriptor = SafeParcelReader.createParcelable(parcel, pos, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, pos);
                    break;
            }
        }

        // Fails the read unless the position stopped exactly at the end recorded by the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FileDescriptorParcelable(code, descriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FileDescriptorParcelable[size];
    }
}
