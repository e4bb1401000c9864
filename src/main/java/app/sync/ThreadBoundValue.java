package app.sync;

/**
 * Thread-bound value wrapper.
 * The value is only accessible from the thread that created the wrapper.
 *
 * @param <T> the type of the value.
 */
class ThreadBoundValue<T> {
    private final T value;
    private final Thread ownerThread;

    /**
     * Create a new thread-bound value owned by the current thread.
     *
     * @param value the value to be stored.
     */
    ThreadBoundValue(T value) {
        this.value = value;
        // Captured once at construction, so only the creating thread can ever read the value.
        ownerThread = Thread.currentThread();
    }

    /**
     * Get the stored value.
     *
     * @return the stored value.
     * @throws IllegalStateException if the current thread is not the owner thread.
     */
    public T get() {
        // Any other thread gets IllegalStateException, even when the stored value is null. Call
        // isOwnerThread first to avoid it.
        if (!isOwnerThread()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    /**
     * Check if the current thread is the owner of the value.
     *
     * @return true if the current thread is the owner of the value.
     */
    public boolean isOwnerThread() {
        return ownerThread == Thread.currentThread();
    }
}
