/*
 * Turns a Status delivered to onResult into the outcome of a TaskSource: code 0 completes it with
 * true, code 4002 completes it with false, and any other code fails it with an ApiException that
 * wraps that status.
 */
package app.wearable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import callbacks.StatusListener;
import tasks.TaskSource;

final class BooleanResultCallback implements StatusListener {
    final TaskSource callback;

    BooleanResultCallback(TaskSource callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Status, or this cast throws ClassCastException before any outcome
        // is set on the task.
        Status status = (Status) result;
        int code = status.getStatusCode();
        if (code == 0) {
            this.callback.setResult(Boolean.TRUE);
        } else if (code == 4002) {
            // Status code 4002 yields a false result instead of an error
            this.callback.setResult(Boolean.FALSE);
        } else {
            onFailure(status);
        }

    }

    public final void onFailure(Status status) {
        this.callback.setException(new ApiException(status));
    }
}
