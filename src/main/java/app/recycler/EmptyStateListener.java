package app.recycler;

/**
 * 空狀態更新回呼。
 */
public interface EmptyStateListener {

    /**
     * Receives true when the adapter reports zero items.
     */
    void onEmptyStateChanged(boolean isEmpty);
}
