/*
 * Completes a TaskSource from a Status: codes 0 and 4001 complete it with a null result, and any
 * other code fails it with an ApiException that wraps the status.
 */
package app.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import callbacks.StatusListener;
import tasks.TaskSource;

final class VoidResultCallback implements StatusListener {
    final TaskSource callback;

    VoidResultCallback(TaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        Status status = (Status) result;
        int value = status.getStatusCode();
        // Status code 4001 counts as success as well
        if (value != 0 && value != 4001) {
            // Any other code, for example 8, fails the task instead of completing it.
            onFailure(status);
        } else {
            this.callback.setResult(null);
        }

    }

    public final void onFailure(Status status) {
        this.callback.setException(new ApiException(status));
    }
}
