/*
 * Lock whose lock() waits in 50 ms timed attempts and runs a caller-supplied cancellation check
 * after each failed attempt. Thread interruption is routed to a handler. DefaultLock receives the
 * underlying lock and supplies the rest of the locking behaviour.
 */
package app.sync;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CancellableLock extends DefaultLock {
    /**
     * The super call has to come first, so the lock reaches DefaultLock before the null checks
     * run.
     */
    public CancellableLock(Lock underlyingLock, Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        super(underlyingLock);

        Intrinsics.checkNotNullParameter(underlyingLock, "lock");
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
        this.checkCancelled = checkCancelled;
        // Narrows the handler's type so it can be invoked directly. It is only ever passed an
        // InterruptedException.
        this.interruptedHandler = (Function1<InterruptedException, Unit>) interruptedExceptionHandler;
    }

    /**
     * Supplies a new ReentrantLock as the underlying lock.
     */
    public CancellableLock(Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedExceptionHandler) {
        this(new ReentrantLock(), checkCancelled, interruptedExceptionHandler);
        Intrinsics.checkNotNullParameter(checkCancelled, "checkCancelled");
        Intrinsics.checkNotNullParameter(interruptedExceptionHandler, "interruptedExceptionHandler");
    }

    private final Runnable checkCancelled;
    private final Function1<InterruptedException, Unit> interruptedHandler;

    @Override
    public void lock() {
        try {
            // Poll the lock so cancellation is checked between attempts.
            while (!this.getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                // Runs once per timed-out attempt. If it throws, lock() exits without holding the
                // lock.
                checkCancelled.run();
            }
        } catch (InterruptedException e) {
            // Once the handler returns, lock() returns normally without holding the lock.
            interruptedHandler.invoke(e);
        }
    }
}
