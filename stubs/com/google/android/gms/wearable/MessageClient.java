// Stand-in for Google Play services' com.google.android.gms.wearable.MessageClient: sends a message
// to a node; the stand-in watch of PairedWatch is the only other node.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

public class MessageClient {
    MessageClient() {
    }

    /** Succeeds with a request id once the watch node has the message; fails for an unknown node. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return PairedWatch.get().receiveFromPhone(nodeId, path, data);
    }
}
