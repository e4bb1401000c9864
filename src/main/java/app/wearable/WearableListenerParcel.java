/*
 * Parcelable holder for a version number and a WearableListener. Written out, the listener travels
 * as its binder. Read back by WearableListenerParcelCreator, the binder is turned back into a
 * listener.
 */
package app.wearable;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class WearableListenerParcel extends q5.a_2 {

    public static final Parcelable.Creator<WearableListenerParcel> CREATOR = new WearableListenerParcelCreator();

    final int version;
    public final WearableListener listener;

    WearableListenerParcel(int version, IBinder binder) {
        WearableListener resolved;
        this.version = version;
        if (binder != null) {
            // If this binder belongs to the same process and implements the listener interface, it
            // is used directly.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.wearable.internal.IWearableListener");
            if (queryLocalInterface instanceof WearableListener) {
                resolved = (WearableListener) queryLocalInterface;
            } else {
                // Otherwise the binder is wrapped in a WearableListenerProxy.
                resolved = new WearableListenerProxy(binder);
            }
        } else {
            // A null binder yields a null listener.
            resolved = null;
        }

        this.listener = resolved;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q5.b_2.a(parcel);
        // Field 1 is the version and field 2 the binder, matching the creator's ids.
        q5.b_2.l(parcel, 1, this.version);
        IInterface iInterface = this.listener;
        // A null listener is written as a null binder.
        q5.b_2.k(parcel, 2, iInterface == null ? null : iInterface.asBinder(), false);
        q5.b_2.b(parcel, start);
    }

    public WearableListenerParcel(WearableListener listener) {
        // Listeners built locally always carry version 1.
        this.version = 1;
        this.listener = listener;
    }
}
