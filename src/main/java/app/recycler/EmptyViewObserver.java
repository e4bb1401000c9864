/*
 * Recomputes the empty state after data changes that can alter the item count, namely full
 * changes, insertions and removals, and applies it to the list's visibility, an optional empty
 * view and a listener. DataAdapter supplies the RecyclerView and registers this observer.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * monitors adapter data changes and toggles empty states.
 */
public final class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
    private RecyclerView recyclerView;
    private View emptyView;
    private EmptyStateListener listener;

    public final void setRecyclerView(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setListener(final EmptyStateListener value) {
        listener = value;
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(final int positionStart, final int itemCount) {
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(final int positionStart, final int itemCount) {
        updateEmptyState();
    }

    /**
     * Does nothing without a RecyclerView; a missing adapter counts as not empty, so the list
     * stays visible. Example: with 0 items the list is hidden and the listener receives true.
     */
    private void updateEmptyState() {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        final boolean isEmpty = adapter != null && adapter.getItemCount() == 0;
        if (emptyView != null) {
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if (listener != null) {
            listener.onEmptyStateChanged(isEmpty);
        }
    }
}
