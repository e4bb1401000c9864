/*
 * Wearable call that asks the service for a stream tied to a channel token. Its result is a
 * StatusAndStream.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

final class FdForAssetCall extends ApiCallAdapter {
    final Channel channel;

    @Override
    public final m5.d_2 d(Status status) {
        // With no stream at hand, the stream is left null.
        return new StatusAndStream(status, null);
    }

    @Override
    protected final void m(com.google.android.gms.common.api.a_2.b_2 client) {
        p5.d_2 wearableClient = (WearableClient) client;
        // The same receiver is passed both inside OutputStreamCallbacks and as the stream callback
        // argument to getFdForAsset.
        ChannelStreamReceiver receiver = new ChannelStreamReceiver();
        ((WearableServiceClient) wearableClient.D()).getFdForAsset(new OutputStreamCallbacks(this, receiver), receiver, Channel.tokenOf(this.channel));
    }

    FdForAssetCall(Channel channel, com.google.android.gms.common.api.c_2 client) {
        super(client);
        this.channel = channel;
    }

}
