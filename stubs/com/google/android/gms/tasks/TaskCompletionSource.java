// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource: makes a
// Task and completes it once with a result or an exception.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null);
    }

    public void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e);
    }

    private static final class TaskImpl<TResult> extends Task<TResult> {
        private final Object lock = new Object();
        private final List<Runnable> waiting = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        boolean complete(TResult result, Exception exception) {
            List<Runnable> toRun;
            synchronized (lock) {
                if (complete) return false;
                complete = true;
                this.result = result;
                this.exception = exception;
                lock.notifyAll();
                toRun = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable r : toRun) post(r);
            return true;
        }

        /** Blocks until complete; used by Tasks.await. */
        void waitForCompletion() throws InterruptedException {
            synchronized (lock) {
                while (!complete) lock.wait();
            }
        }

        private Task<TResult> whenComplete(Runnable r) {
            synchronized (lock) {
                if (!complete) {
                    waiting.add(r);
                    return this;
                }
            }
            post(r);
            return this;
        }

        /** Listeners run on the main looper, as with the real default executor. */
        private static void post(Runnable r) {
            Looper main = Looper.getMainLooper();
            if (main == null) r.run();
            else new Handler(main).post(r);
        }

        @Override
        public boolean isComplete() {
            synchronized (lock) {
                return complete;
            }
        }

        @Override
        public boolean isSuccessful() {
            synchronized (lock) {
                return complete && exception == null;
            }
        }

        @Override
        public boolean isCanceled() {
            // Always false in this stub, which has no way to cancel a task, unlike the real
            // TaskCompletionSource, which can be built with a CancellationToken that cancels it.
            return false;
        }

        @Override
        public TResult getResult() {
            synchronized (lock) {
                if (!complete) throw new IllegalStateException("Task is not yet complete");
                // A failed task throws a plain RuntimeException wrapping its exception in this
                // stub, whereas the real Task.getResult throws RuntimeExecutionException, a
                // RuntimeException subclass.
                if (exception != null) throw new RuntimeException(exception);
                return result;
            }
        }

        @Override
        public Exception getException() {
            synchronized (lock) {
                return exception;
            }
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return whenComplete(() -> listener.onComplete(this));
        }

        @Override
        public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            return whenComplete(() -> {
                if (isSuccessful()) listener.onSuccess(getResult());
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(OnFailureListener listener) {
            return whenComplete(() -> {
                Exception e = getException();
                if (e != null) listener.onFailure(e);
            });
        }
    }

    static <T> void await(Task<T> task) throws InterruptedException {
        ((TaskImpl<T>) task).waitForCompletion();
    }
}
