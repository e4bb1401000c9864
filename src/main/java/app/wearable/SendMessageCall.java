/*
 * Wearable call that sends a message path and request id to the service; its result is a
 * SendMessageResult.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

final class SendMessageCall extends ApiCallAdapter {
    final String path;
    final int requestId;

    @Override
    protected final m5.d_2 d(Status status) {
        // The result is built with the given status and null as its second value.
        return new SendMessageResult(status, null);
    }

    @Override
    protected final void m(com.google.android.gms.common.api.a_2.b_2 client) {
        ((WearableServiceClient) ((WearableClient) client).D()).sendMessage(new SendMessageCallbacks(this), this.path, this.requestId);
    }

    SendMessageCall(MessageApiImpl api, com.google.android.gms.common.api.c_2 client, String path, int requestId) {
        super(client);
        this.path = path;
        this.requestId = requestId;
    }
}
