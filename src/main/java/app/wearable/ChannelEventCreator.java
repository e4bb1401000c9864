/*
 * Rebuilds a ChannelEvent from a safe-parcel: field 2 is a Channel, and fields 3, 4 and 5 are
 * ints. Ids it does not know are skipped, and ensureAtEnd checks the read stopped at the object's
 * end.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelEventCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ChannelEvent[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Channel channel = null;
        // Fields may arrive in any order. Any field that is absent keeps its default, 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                channel = SafeParcelReader.createParcelable(parcel, header, Channel.CREATOR);
            } else if (fieldId == 3) {
                i2 = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    i3 = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Constructor order differs from the id order: field 3 is passed second, field 4 third and
        // field 5 fourth.
        return new ChannelEvent(channel, i2, i, i3);
    }
}
