package recycler

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseViewHolder
import app.recycler.DataAdapter
import app.recycler.TouchDragStarter

/**
 * Drag to reorder and swipe to remove for a RecyclerView whose adapter is a [DataAdapter]: a drag
 * moves the item in the adapter and reports the move when the row is dropped; a swipe removes the
 * row. Rows whose holder refuses drag or swipe are left alone.
 */
class DragSwipeHelper private constructor(
    private val dragEnabled: Boolean,
    private val swipeEnabled: Boolean,
    private val swipeDirection: Int,
    private val dragDirection: Int,
    private val longPress: Boolean
) : ItemTouchHelper.Callback() {

    class Builder(private val recyclerView: RecyclerView) {
        private var dragEnabled = false
        private var swipeEnabled = false
        /**
         * 0 means no direction, so swipes and drags stay off until a direction is set.
         */
        private var swipeDirection = 0
        private var dragDirection = 0
        private var longPress = false

        fun dragEnabled(enabled: Boolean) = apply { dragEnabled = enabled }

        fun swipeEnabled(enabled: Boolean) = apply { swipeEnabled = enabled }

        /** The swipe directions, as ItemTouchHelper flags: 12 is LEFT or RIGHT. */
        fun swipeDirection(directions: Int) = apply { swipeDirection = directions }

        fun dragDirection(directions: Int) = apply { dragDirection = directions }

        /** Whether a long press on a row starts a drag. */
        fun longPress(enabled: Boolean) = apply { longPress = enabled }

        /**
         * Attaches the helper to the RecyclerView. The adapter must already be set: its drag
         * handles are enabled here and start a drag on touch.
         */
        fun build(): DragSwipeHelper {
            val callback = DragSwipeHelper(dragEnabled, swipeEnabled, swipeDirection, dragDirection, longPress)
            val touchHelper = ItemTouchHelper(callback)
            // Attached before the drag starter is made, so the starter wraps a helper already
            // bound to this list.
            touchHelper.attachToRecyclerView(recyclerView)
            // An adapter that is not a DataAdapter gets no drag handles, but swipes and long-press
            // drags still work.
            @Suppress("UNCHECKED_CAST")
            (recyclerView.adapter as? DataAdapter<Any, BaseViewHolder<Any>>)?.apply {
                setDragStartListener(TouchDragStarter(touchHelper))
                setDragEnabled(dragEnabled)
            }
            return callback
        }
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val holder = viewHolder as? BaseViewHolder<*>
        // Both the helper-wide switch and the holder's own flag must allow it. A holder that is
        // not a BaseViewHolder gets no flags at all.
        val dragFlags = if (dragEnabled && holder?.isDragEnabled == true) dragDirection else 0
        val swipeFlags = if (swipeEnabled && holder?.isSwipeEnabled == true) swipeDirection else 0
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val adapter = recyclerView.adapter as? DataAdapter<*, *> ?: return false
        // Returns the adapter's answer: ItemTouchHelper treats true as "moved" and false as a
        // refused move.
        return adapter.moveItem(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = (viewHolder.bindingAdapter as? DataAdapter<*, *>) ?: return
        val position = viewHolder.adapterPosition
        // NO_POSITION when the row is already leaving the adapter; nothing is removed then.
        if (position != RecyclerView.NO_POSITION) adapter.removeItem(position)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super resets the row's translation and elevation. clearView also runs after a swipe, so
        // finishMove is called then too.
        super.clearView(recyclerView, viewHolder)
        // The row was dropped: the adapter reports the whole move once.
        (recyclerView.adapter as? DataAdapter<*, *>)?.finishMove()
    }

    /**
     * When false, drags start only from the drag handles through TouchDragStarter.
     */
    override fun isLongPressDragEnabled() = longPress

    override fun isItemViewSwipeEnabled() = swipeEnabled
}
