// Stand-in for Google Play services' com.google.android.gms.wearable.NodeClient: this phone's node
// and the connected nodes (the stand-in watch of PairedWatch).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.List;

public class NodeClient {
    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return PairedWatch.done(Collections.<Node>singletonList(PairedWatch.get().getNode()));
    }

    public Task<Node> getLocalNode() {
        return PairedWatch.done(PairedWatch.get().phoneNode);
    }
}
