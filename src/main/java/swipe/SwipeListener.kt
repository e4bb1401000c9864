package swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchUIUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Receives the swipe steps of a [SwipeCallback], each with the UI util that moves the swiped view,
 * so the receiver can pick which view of the row moves.
 */
interface SwipeListener {
    /**
     * viewHolder is null when the swipe ends and nothing is selected.
     */
    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int, uiUtil: ItemTouchUIUtil)

    fun clearView(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, uiUtil: ItemTouchUIUtil)

    fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int)

    /**
     * viewHolder may be null here, as ItemTouchHelper allows in the draw-over pass. onChildDraw
     * always receives a holder.
     */
    fun onChildDrawOver(
        canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder?, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean, uiUtil: ItemTouchUIUtil
    )

    fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, dX: Float, dY: Float,
        actionState: Int, isCurrentlyActive: Boolean, uiUtil: ItemTouchUIUtil
    )
}
