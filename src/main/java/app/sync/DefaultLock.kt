package app.sync

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * SimpleLock over a java.util.concurrent Lock; without one it gets its own ReentrantLock.
 */
open class DefaultLock @JvmOverloads constructor(val lock: Lock = ReentrantLock()) : SimpleLock {
    override fun lock() = lock.lock()

    /**
     * Delegates unchanged. With a ReentrantLock, unlocking from a thread that does not hold it
     * throws IllegalMonitorStateException.
     */
    override fun unlock() = lock.unlock()
}
