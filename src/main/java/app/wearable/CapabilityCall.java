/*
 * Asks the wearable service to add a local capability with the stored name and prefix, and reports
 * back through a ConnectionCallback that wraps this call. A failed call yields a ValueResult that
 * holds the failure status and no value.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import results.ApiResult;

final class CapabilityCall extends ApiCallAdapter {
    final String capabilityName;
    final String capabilityPrefix;

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a_2.b_2 anyClient) {
        // The client passed in must be a WearableClientImpl and its service must be a
        // WearableServiceClient, or these casts throw.
        WearableClientImpl client = (WearableClientImpl) anyClient;

        String name = this.capabilityName;
        String prefix = this.capabilityPrefix;
        ((WearableServiceClient) client.getService()).addLocalCapability(new ConnectionCallback(this), name, prefix);
    }

    CapabilityCall(ValueApiImpl valueApi, com.google.android.gms.common.api.c_2 apiClient, String capabilityName, String capabilityPrefix) {
        super(apiClient);
        this.capabilityName = capabilityName;
        this.capabilityPrefix = capabilityPrefix;
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return new ValueResult(status, null);
    }
}
