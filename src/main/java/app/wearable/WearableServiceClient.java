/*
 * Client side of the IWearableService binder interface. Every method takes a Parcel from P0 and
 * writes the callbacks first with a1_2.e. Any extra arguments follow in a fixed order, with nested
 * parcelables written by a1_2.d. The parcel is then passed to y with an int code that selects the
 * operation.
 */
package app.wearable;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.wearable.a1_2;
import com.google.android.gms.internal.wearable.a_2;

public final class WearableServiceClient extends a_2 {

    public final void sendUri(WearableCallbacks callbacks, Uri uri, int i) {
        // Written as callbacks, then the Uri, then the int, under code 41.
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        a1_2.d(parcel, uri);
        parcel.writeInt(i);
        y(41, parcel);
    }

    public final void sendMessage(WearableCallbacks callbacks, String path, int requestId) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        parcel.writeString(path);
        // Code 42, with the path written before the request id.
        parcel.writeInt(requestId);
        y(42, parcel);
    }

    public final void getFdForAsset(WearableCallbacks callbacks, ChannelStreamCallback streamCallback, String token) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        // Two callback objects go first, then the channel token, under code 35.
        a1_2.e(parcel, streamCallback);
        parcel.writeString(token);
        y(35, parcel);
    }

    public final void putDataItem(WearableCallbacks callbacks, DataItemParcel dataItem) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        a1_2.d(parcel, dataItem);
        // Code 16 carries the callbacks and the data item parcel.
        y(16, parcel);
    }

    public final void getLocalNodeId(WearableCallbacks callbacks) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        // Code 8 sends only the callbacks.
        y(8, parcel);
    }

    public final void removeListener(WearableCallbacks callbacks) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        // Code 14 also sends only the callbacks.
        y(14, parcel);
    }

    public final void addLocalCapability(WearableCallbacks callbacks, String name, String prefix) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        parcel.writeString(name);
        parcel.writeString(prefix);
        // Code 31, with name written before prefix.
        y(31, parcel);
    }

    WearableServiceClient(IBinder iBinder) {
        // The descriptor string names the remote interface this client speaks to.
        super(iBinder, "com.google.android.gms.wearable.internal.IWearableService");
    }

    public final void addListener(WearableCallbacks callbacks, WearableListenerParcel listener) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        a1_2.d(parcel, listener);
        // Code 17 carries the callbacks followed by the listener parcel.
        y(17, parcel);
    }

    public final void putDataItemBytes(WearableCallbacks callbacks, String str, String str2, byte[] bytes) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        parcel.writeString(str);
        parcel.writeString(str2);
        // Code 12, with both strings written before the byte array.
        parcel.writeByteArray(bytes);
        y(12, parcel);
    }

    public final void closeChannel(WearableCallbacks callbacks, String token) {
        Parcel parcel = P0();
        a1_2.e(parcel, callbacks);
        parcel.writeString(token);
        // Code 32 carries the callbacks and the channel token.
        y(32, parcel);
    }
}
