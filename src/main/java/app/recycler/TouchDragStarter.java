/*
 * Forwards the adapter's drag-start callback to an ItemTouchHelper, so pressing a row's touch
 * target makes the helper start dragging that row's holder.
 */
package app.recycler;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Starts drags through an ItemTouchHelper.
 */
public final class TouchDragStarter implements DataAdapter.DragStartListener<Object> {
    private final ItemTouchHelper touchHelper;

    public TouchDragStarter(final ItemTouchHelper touchHelper) {
        super();
        this.touchHelper = touchHelper;
    }

    @Override
    public void onStartDrag(final BaseViewHolder<Object> viewHolder) {
        touchHelper.startDrag(viewHolder);
    }
}
