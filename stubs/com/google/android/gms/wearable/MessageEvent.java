// Stand-in for Google Play services' com.google.android.gms.wearable.MessageEvent: one message
// received from another node.
package com.google.android.gms.wearable;

public interface MessageEvent {
    byte[] getData();

    String getPath();

    int getRequestId();

    String getSourceNodeId();
}
