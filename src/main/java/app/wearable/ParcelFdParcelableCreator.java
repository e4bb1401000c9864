/*
 * Rebuilds a ParcelFdParcelable from a parcel: field 2 gives the int code and field 3 a
 * ParcelFileDescriptor decoded with its own CREATOR. Any other field is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelFdParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field leaves the code at 0 or the descriptor null; if a field repeats, the
        // last one read wins.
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

        // Requires the read to end exactly at the object's recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelFdParcelable(code, descriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelFdParcelable[size];
    }
}
