/*
 * Turns a node response into a NodeResult, converting the code with StatusUtil.
 */
package app.wearable;

final class NodeResultCallback extends ResultCallbacks {

    public NodeResultCallback(n5.c_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onNodeResponse(NodeResponse response) {
        deliverResult(new NodeResult(StatusUtil.toStatus(response.statusCode), response.payload));
    }
}
