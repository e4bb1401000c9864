/*
 * Keeps an in-memory list of items for a RecyclerView, binds rows, lets rows be dragged to new
 * positions and removed, and keeps an empty-state observer in step with the data. Data comes in
 * through submitList, either as a full refresh or as a DiffUtil result. A drag arrives as repeated
 * moveItem calls closed by finishMove, which reports and records the move, and tryRemove records
 * removals in the same action queue. The empty observer is registered only while the list is
 * attached to a window, and recorded actions are cleared on new data, on window detach and on
 * adapter detach.
 */
package app.recycler;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.slot.ItemSource;
import app.slot.MoveRecord;
import app.slot.RemoveAction;
import history.ActionQueue;

/**
 * Generic RecyclerView adapter.
 */
public abstract class DataAdapter<T extends Object, K extends BaseViewHolder<T>> extends RecyclerView.Adapter<K> implements ItemSource<T> {
    private final ArrayList<T> items = new ArrayList<>();
    /**
     * Start position of the drag in progress; it is read only while pendingItem is non-null.
     */
    private int pendingFrom;
    /**
     * Last target of the drag in progress, or -1 when no move is pending; finishMove does nothing
     * while it is -1.
     */
    private int pendingTo = -1;
    /**
     * Item being dragged, captured on the first moveItem call of a drag so that later calls keep
     * the original start position.
     */
    private T pendingItem;
    private ActionQueue<Object> actionQueue = new ActionQueue<>(1);
    private final EmptyViewObserver emptyObserver = new EmptyViewObserver();
    private ItemActionListener<T> itemActionListener;
    private DragStartListener<T> dragStartListener;

    /**
     * Adapter-wide switch; a row shows its touch target only when this and the holder's
     * isDragEnabled are both true.
     */
    private boolean dragEnabled;

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Holders without a touch target skip all drag setup.
        if (holder.getTouchTarget() != null) {
            if (dragEnabled && holder.isDragEnabled()) {
                holder.showTouchTarget();
                View touchTarget = holder.getTouchTarget();
                if (touchTarget != null) {
                    // Pressing the drag handle reports the start of a drag; the event is not consumed.
                    touchTarget.setOnTouchListener((v, event) -> {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            DragStartListener<T> dragStartListener = this.dragStartListener;
                            if (dragStartListener != null) {
                                dragStartListener.onStartDrag(holder);
                            }
                        }
                        return false;
                    });
                }
            } else {
                holder.hideTouchTarget();
            }
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        // bind runs first, then the base implementation forwards to the two-argument
        // onBindViewHolder, which sets up the drag handle for the same row.
        holder.bind(items.get(position), position);
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Sets the data displayed by the adapter.
     *
     * @param items mutable data set, will be copied into internal list.
     */
    public void setItems(List<T> items) {
        submitList(items, null);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        emptyObserver.setRecyclerView(recyclerView);
        recyclerView.addOnAttachStateChangeListener(attachListener);
        // A list already in a window gets no attach callback, so the observer is registered now.
        if (recyclerView.isAttachedToWindow()) {
            attachListener.onViewAttachedToWindow(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        emptyObserver.setRecyclerView(null);
        recyclerView.removeOnAttachStateChangeListener(attachListener);
        clearActions();
    }

    public final void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
        // Every row must be rebound so its touch target is shown or hidden for the new setting.
        notifyDataSetChanged();
    }

    /** Removes the item at the given position and, on success, notifies the listener. */
    public final void removeItem(int pos) {
        // The item is read before tryRemove so the listener receives it together with its former
        // position.
        T item = items.get(pos);
        if (tryRemove(pos)) {
            ItemActionListener<T> itemActionListener = this.itemActionListener;
            if (itemActionListener != null) {
                itemActionListener.onItemRemoved(item, pos);
            }
        }
    }

    public final boolean moveItem(int from, int to) {
        // A move onto position 0 is refused and leaves the list and any pending drag state
        // unchanged.
        if (to == 0) {
            return false;
        }
        // Only the first call of a drag sets the start; later calls update only the target.
        if (pendingItem == null) {
            pendingFrom = from;
            pendingItem = items.get(from);
        }
        this.pendingTo = to;
        int distance = to - from;
        int steps = Math.abs(distance);
        // Example: [A, B, C, D, E] moved from 1 to 4 swaps 1-2, 2-3 and 3-4, giving [A, C, D, E,
        // B]; a single swap would give [A, E, C, D, B].
        if (steps > 1) {
            // Swaps one step at a time, so the items in between shift over in order.
            int direction = Integer.signum(distance);
            int current = from;
            for (int step = 0; step < steps; step++) {
                int next = current + direction;
                Collections.swap(items, current, next);
                current = next;
            }
        } else {
            Collections.swap(items, from, to);
        }
        // One notifyItemMoved matches the shifted result above, since RecyclerView treats a move
        // as removal at from and insertion at to.
        notifyItemMoved(from, to);
        return true;
    }

    /**
     * Call once the drag ends: it reports the start from the first moveItem call and the last
     * target, records the move, then clears the pending state so the next drag starts fresh.
     */
    public final void finishMove() {
        T item = pendingItem;
        if (item != null) {
            int to = pendingTo;
            if (to != -1) {
                ItemActionListener<T> itemActionListener = this.itemActionListener;
                if (itemActionListener != null) {
                    itemActionListener.onItemMoved(item, pendingFrom, to);
                }
                MoveRecord moveRecord = new MoveRecord<>(pendingFrom, this.pendingTo);
                actionQueue.offer(moveRecord);
                this.pendingItem = null;
                this.pendingTo = -1;

            }
        }
    }

    @Override
    public void onViewRecycled(K holder) {
        // Only recyclable holders are told to clear their selected state.
        if (holder.isRecyclable()) {
            holder.onDeselected();
        }
    }

    /**
     * Applies a remove action for the given position, records it and returns
     * whether the action succeeded.
     */
    public final boolean tryRemove(final int pos) {
        RemoveAction removeAction = new RemoveAction<>(pos);
        // The action is queued even when tryTake fails.
        boolean result = removeAction.tryTake(this);
        actionQueue.offer(removeAction);
        return result;
    }

    /**
     * With no callback the whole list is replaced and every row rebound; the empty observer is
     * called directly so the empty state is updated even while it is not registered.
     */
    public final void submitList(List<? extends T> list, DiffUtil.Callback diffCallback) {
        if (diffCallback == null) {
            replaceItems(list);
            emptyObserver.onChanged();
            notifyDataSetChanged();
        } else {
            // The diff is computed before the internal list is replaced, so a callback reading
            // this adapter's items still sees the old contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
            replaceItems(list);
            diffResult.dispatchUpdatesTo(this);
        }
        // Recorded moves and removals hold positions in the old list, so they are dropped.
        clearActions();
    }

    @Override
    public void release(int position) {
        // ItemSource hook that reports a removed position to the RecyclerView.
        notifyItemRemoved(position);
    }

    @Override
    public List<T> items() {
        // Returns the live internal list rather than a copy, so changes made through it bypass
        // adapter notifications.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    public final void setItemActionListener(ItemActionListener<T> listener) {
        itemActionListener = listener;
    }

    public final void setEmptyStateListener(EmptyStateListener listener) {
        emptyObserver.setListener(listener);
    }

    public final void setDragStartListener(DragStartListener<T> listener) {
        dragStartListener = listener;
    }

    private final void replaceItems(List<? extends T> list) {
        items.clear();
        items.addAll(list);
    }

    public interface DragStartListener<T extends Object> {
        void onStartDrag(BaseViewHolder<T> holder);
    }

    public interface ItemActionListener<T extends Object> {
        void onItemMoved(T item, int from, int to);
        void onItemRemoved(T item, int pos);
    }

    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {

        // Guards against registering or unregistering the empty observer twice, including the
        // direct call from onAttachedToRecyclerView.
        private boolean attached;

        @Override
        public void onViewAttachedToWindow(View v) {
            if (!this.attached) {
                this.attached = true;
                DataAdapter<T, K> dataAdapter = DataAdapter.this;
                dataAdapter.registerAdapterDataObserver(dataAdapter.emptyObserver);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (this.attached) {
                this.attached = false;
                DataAdapter<T, K> dataAdapter = DataAdapter.this;
                dataAdapter.unregisterAdapterDataObserver(dataAdapter.emptyObserver);
            }
            // Recorded actions are cleared on every window detach, even when the observer was not
            // registered.
            DataAdapter.this.clearActions();
        }
    };

    /** Clears all recorded actions. */
    private final void clearActions() {
        actionQueue.clear();
    }

}
