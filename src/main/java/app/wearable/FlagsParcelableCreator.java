/*
 * Rebuilds a FlagsParcelable by reading field headers up to the object's end position. Field 1 is
 * the int priority, fields 2 to 5 are the four booleans, and any other id is skipped.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each value keeps its default, 0 or false, when its field is absent; for example, a
        // parcel holding only field 3 yields priority 0 with only flagTwo possibly true.
        int priority = 0;
        boolean flagOne = false;
        boolean flagTwo = false;
        boolean flagThree = false;
        boolean flagFour = false;

        while (parcel.dataPosition() < end) {
            int pos = SafeParcelReader.readHeader(parcel);
            // Fields may arrive in any order because each one is matched by id rather than by
            // position; a repeated id keeps the last value.
            switch (SafeParcelReader.getFieldId(pos)) {
                case 1:
                    priority = SafeParcelReader.readInt(parcel, pos);
                    break;
                case 2:
                    flagOne = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 3:
                    flagTwo = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 4:
                    flagThree = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                case 5:
                    flagFour = SafeParcelReader.readBoolean(parcel, pos);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, pos);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagsParcelable(priority, flagOne, flagTwo, flagThree, flagFour);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FlagsParcelable[size];
    }
}
