package app.wearable;

/**
 * Turns a connection response into a ConnectionStateResult.
 */
final class ConnectionCallback extends ResultCallbacks {
    public ConnectionCallback(n5.c_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onConnectionResponse(ConnectionResponse response) {
        // The numeric status code becomes a Status through StatusUtil before being paired with the
        // payload.
        deliverResult(new ConnectionStateResult(StatusUtil.toStatus(response.statusCode), response.payload));
    }
}
