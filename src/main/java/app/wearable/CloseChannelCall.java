/*
 * Wearable call that asks the service to close one channel, identified by its token. Its result is
 * a plain Status.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

final class CloseChannelCall extends ApiCallAdapter {
    final Channel channel;

    @Override
    protected final m5.d_2 d(Status status) {
        // The Status itself serves as the result object; no wrapper is built.
        return status;
    }

    @Override
    protected final void m(com.google.android.gms.common.api.a_2.b_2 client) {
        ((WearableServiceClient) ((WearableClient) client).D()).closeChannel(new ChannelCloseCallbacks(this), Channel.tokenOf(this.channel));
    }

    /**
     * The client goes up to ApiCallAdapter, and the channel is kept for m to read its token.
     */
    CloseChannelCall(Channel channel, com.google.android.gms.common.api.c_2 client) {
        super(client);
        this.channel = channel;
    }
}
