/*
 * Pairs a Status with a Node and returns each exactly as the constructor received it; neither is
 * checked, so either may be null.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import wear.Node;
import wear.NodeApi;

public final class ResultHolder implements NodeApi.NodeResult {
    private final Status status;
    private final Node data;

    public ResultHolder(Status status, Node data) {
        this.status = status;
        this.data = data;
    }

    @Override
    public final Node getNode() {
        return this.data;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
