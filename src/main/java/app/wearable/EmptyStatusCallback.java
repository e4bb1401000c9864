/*
 * Callback whose onStatus ignores the status it receives.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

final class EmptyStatusCallback extends BaseCallbacks {

    @Override
    public final void onStatus(Status status) {
    }
}
