package app.recycler;

/**
 * Callback for empty-state updates.
 */
public interface EmptyStateListener {

    /**
     * Receives true when the adapter reports zero items.
     */
    void onEmptyStateChanged(boolean isEmpty);
}
