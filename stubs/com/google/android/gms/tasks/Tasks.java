// Stand-in for Google Play services' com.google.android.gms.tasks.Tasks: the blocking await.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    /** Blocks until the task completes; like the real one, refuses to run on the main thread. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        Looper main = Looper.getMainLooper();
        if (main != null && main.getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        if (task == null) throw new NullPointerException("Task must not be null");
        TaskCompletionSource.await(task);
        if (task.isSuccessful()) return task.getResult();
        throw new ExecutionException(task.getException());
    }
}
