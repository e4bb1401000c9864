/*
 * Handles incoming transactions for a channel stream callback: transaction 2 reads two ints and
 * passes them to onStreamEvent, which subclasses supply.
 */
package app.wearable;

import android.os.Parcel;

public abstract class ChannelStreamCallbackStub extends com.google.android.gms.internal.wearable.b0_2 implements ChannelStreamCallbacks {
    public ChannelStreamCallbackStub() {
        super("com.google.android.gms.wearable.internal.IChannelStreamCallbacks");
    }

    @Override
    protected final boolean y(int code, Parcel in, Parcel out, int flags) {
        // Transaction 2 carries two int arguments
        if (code == 2) {
            // The two ints are read in the order they were written, so swapping these reads would
            // swap the arguments passed to onStreamEvent.
            int first = in.readInt();
            int second = in.readInt();
            com.google.android.gms.internal.wearable.a1_2.b(in);
            this.onStreamEvent(first, second);
            out.writeNoException();
            return true;
        } else {
            // Any other code returns false without reading the parcel.
            return false;
        }
    }
}
