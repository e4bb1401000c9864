/*
 * Rebuilds a ByteStringParcelable by walking field headers up to the end position read from the
 * object header. It keeps the last value seen for fields 2, 3 and 4 and skips any other field id.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteStringParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, so the result gets null text and zero
        // for both bytes.
        String text = null;
        byte name = 0;
        byte value = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    name = SafeParcelReader.readByte(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.readByte(parcel, header);
                    break;
                case 4:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Requires the read to have stopped exactly at the object's end position before the result
        // is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ByteStringParcelable(name, value, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ByteStringParcelable[size];
    }
}
