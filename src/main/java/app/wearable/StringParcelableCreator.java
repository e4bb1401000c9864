/*
 * Rebuilds a StringParcelable by walking field headers up to the object's end position: field 2
 * gives the code and field 3 the text. Any other field is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave the code at 0 and the text null; a repeated field keeps the last
        // value read.
        int code = 0;
        String text = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Requires the read to end at the object's recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringParcelable(code, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringParcelable[size];
    }
}
