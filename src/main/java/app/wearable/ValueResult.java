/*
 * Pairs a Status with an optional Value for a lookup. The status is passed to Checks.checkNotNull,
 * while the value may be null, as it is in the failed result that CapabilityCall builds.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import common.Checks;
import wear.Value;
import wear.ValueApi;

final class ValueResult implements ValueApi.LookupResult {
    private final Status status;
    private final Value value;

    ValueResult(Status status, Value value) {
        this.status = Checks.checkNotNull(status);
        this.value = value;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final Value getValue() {
        return this.value;
    }
}
