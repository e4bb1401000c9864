package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SimpleLock {

    void lock();

    void unlock();

    LockFactory factory = LockFactory.INSTANCE;

    static final class LockFactory {
        private LockFactory() {
        }

        final static LockFactory INSTANCE = new LockFactory();

        /**
         * A CancellableLock is built only when both callbacks are non-null. If either is null, a
         * plain DefaultLock is returned instead.
         */
        public final DefaultLock create(Runnable checkCancelled, Function1<? super InterruptedException, Unit> interruptedHandler) {
            if (checkCancelled != null && interruptedHandler != null) {
                return new CancellableLock(checkCancelled, interruptedHandler);
            } else {
                return new DefaultLock();
            }
        }
    }
}
