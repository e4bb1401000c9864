/*
 * Rebuilds a WebIconParcelable by walking the safe-parcel's fields up to the end offset in the
 * header and skipping unknown ids.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds WebIconParcelable; field 1 is a string and fields 2 and 3 are ints.
 */
public final class WebIconParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new WebIconParcelable[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave width and height at 0 and the url null.
        int width = 0;
        String url = null;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                url = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                width = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                height = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 2 becomes the width argument and field 3 the height argument, after the url.
        return new WebIconParcelable(url, width, height);
    }
}
