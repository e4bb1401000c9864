/*
 * Forwards each ItemTouchHelper swipe step to a SwipeListener, together with the helper's default
 * UI util, so the listener can move views with the same helper calls. ItemTouchHelper calls
 * onSelectedChanged when a swipe starts, onChildDraw and onChildDrawOver on each frame, onSwiped
 * once the row passes the threshold and clearView when the interaction ends.
 */
package swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * An ItemTouchHelper callback that only swipes (moves are refused) and leaves selecting, drawing
 * and clearing the swiped view to the [listener], instead of moving the whole item view.
 */
class SwipeCallback(dragDirs: Int, swipeDirs: Int, private val listener: SwipeListener) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Returning false means no drag ever reorders rows, even when dragDirs is nonzero.
     */
    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwiped(viewHolder, direction)
    }

    /**
     * None of these overrides calls super, so the default translation and reset are never applied;
     * the listener must do them through the given util, or the row does not move.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // viewHolder is null here when the gesture ends and actionState is idle.
        listener.onSelectedChanged(viewHolder, actionState, getDefaultUIUtil())
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        listener.clearView(recyclerView, viewHolder, getDefaultUIUtil())
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        listener.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive, getDefaultUIUtil())
    }

    /**
     * Drawn after the RecyclerView's own children, so anything drawn here sits above all rows;
     * viewHolder may be null.
     */
    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean
    ) {
        listener.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive, getDefaultUIUtil())
    }
}
