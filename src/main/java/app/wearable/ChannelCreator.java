package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ChannelEvent from a SafeParcelable; field ids must match the ones the writer uses.
 */
public final class ChannelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ChannelEvent[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int z = SafeParcelReader.z(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        Channel channel = null;
        while (parcel.dataPosition() < z) {
            int s = SafeParcelReader.s(parcel);
            int l = SafeParcelReader.l(s);
            // Field 2 is the channel, 3, 4 and 5 are ints; any other id is skipped so newer
            // senders still parse.
            if (l == 2) {
                channel = SafeParcelReader.e(parcel, s, Channel.CREATOR);
            } else if (l == 3) {
                i2 = SafeParcelReader.u(parcel, s);
            } else if (l != 4) {
                if (l != 5) {
                    SafeParcelReader.y(parcel, s);
                } else {
                    i3 = SafeParcelReader.u(parcel, s);
                }
            } else {
                i = SafeParcelReader.u(parcel, s);
            }
        }
        SafeParcelReader.k(parcel, z);
        // Constructor order is (channel, field 3, field 4, field 5), not the order fields are
        // read.
        return new ChannelEvent(channel, i2, i, i3);
    }
}
