/*
 * Asks for a Node as a PendingTask: getNode wraps a GetNodeCall in the API client, and
 * TaskConverter maps the resulting NodeApi.NodeResult to its Node.
 */
package app.wearable;

import android.content.Context;

import common.TaskConverter;
import tasks.PendingTask;
import wear.Node;
import wear.NodeApi;
import wear.NodeClient;

public final class NodeClientImpl extends NodeClient {
    /**
     * The cast in getNode holds only because this final field is always a NodeApiImpl.
     */
    final NodeApi nodeApi = new NodeApiImpl();

    public NodeClientImpl(Context context, com.google.android.gms.common.api.b_2.a_2 options) {
        super(context, options);
    }

    @Override
    public final PendingTask<Node> getNode() {
        NodeApi nodeApi = this.nodeApi;
        com.google.android.gms.common.api.c_2 client = c();

        // The result is converted through NodeResult::getNode, so the task completes with the Node
        // itself.
        return TaskConverter.toTask(client.a(new GetNodeCall((NodeApiImpl) nodeApi, client)), NodeApi.NodeResult::getNode);
    }
}
