// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. FastScroller is a FrameLayout with a thumb at its right edge that follows
// the scroll position of a RecyclerView; dragging the thumb scrolls the list, and while dragging
// a bubble shows the text the caller gives for the item at that position.
package com.simplemobiletools.commons.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FastScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val handle = View(context)
    private val bubble = TextView(context)
    private var recyclerView: RecyclerView? = null
    private var positionCallback: ((Int) -> Unit)? = null
    private var allowBubbleDisplay = false
    private var isDragging = false
    private var currScrollY = 0
    private var scrollRange = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!isDragging) {
                setScrollToY(recyclerView.computeVerticalScrollOffset())
            }
        }
    }

    init {
        handle.background = ColorDrawable(0x99888888.toInt())
        addView(handle, LayoutParams(dp(6), dp(48), Gravity.END or Gravity.TOP))
        bubble.setTextColor(Color.WHITE)
        bubble.background = ColorDrawable(0xCC444444.toInt())
        bubble.setPadding(dp(12), dp(6), dp(12), dp(6))
        bubble.visibility = View.GONE
        addView(bubble, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.TOP).apply {
            marginEnd = dp(16)
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Children from a layout file are added after init; keep the thumb and bubble on top.
        bubble.bringToFront()
        handle.bringToFront()
    }

    /** Follows [recyclerView]; while the thumb is dragged, [callback] gets the item position. */
    fun setViews(recyclerView: RecyclerView, callback: ((Int) -> Unit)? = null) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        positionCallback = callback
        recyclerView.addOnScrollListener(scrollListener)
        measureRecyclerView()
    }

    fun setAllowBubbleDisplay(allow: Boolean) {
        allowBubbleDisplay = allow
        if (!allow) bubble.visibility = View.GONE
    }

    fun updateBubbleText(text: String) {
        bubble.text = text
        bubble.visibility = if (allowBubbleDisplay && isDragging && text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** Moves the thumb to match the list's vertical scroll offset [y]. */
    fun setScrollToY(y: Int) {
        measureRecyclerView()
        currScrollY = y
        updateHandlePosition()
    }

    /** Puts the thumb back at the top, as for a list that has not been scrolled. */
    fun resetScrollPositions() {
        currScrollY = 0
        updateHandlePosition()
    }

    /** Reads how far the list can scroll; the thumb is hidden when it cannot. */
    fun measureRecyclerView() {
        val list = recyclerView ?: return
        scrollRange = maxOf(list.computeVerticalScrollRange() - list.computeVerticalScrollExtent(), 0)
        handle.visibility = if (scrollRange > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun updateHandlePosition() {
        val fraction = if (scrollRange > 0) currScrollY.toFloat() / scrollRange else 0f
        moveHandle(fraction.coerceIn(0f, 1f))
    }

    private fun moveHandle(fraction: Float) {
        handle.y = fraction * maxOf(height - handle.height, 0)
        bubble.y = (handle.y + (handle.height - bubble.height) / 2f).coerceIn(0f, maxOf(height - bubble.height, 0).toFloat())
    }

    private fun isOnHandle(event: MotionEvent) =
        handle.visibility == View.VISIBLE && event.x >= width - 3 * handle.width

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        event.actionMasked == MotionEvent.ACTION_DOWN && isOnHandle(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isOnHandle(event)) return false
                isDragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                dragTo(event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isDragging) return false
                dragTo(event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) return false
                isDragging = false
                bubble.visibility = View.GONE
                recyclerView?.let { setScrollToY(it.computeVerticalScrollOffset()) }
                return true
            }
        }
        return false
    }

    private fun dragTo(y: Float) {
        val list = recyclerView ?: return
        val track = maxOf(height - handle.height, 1)
        val fraction = ((y - handle.height / 2f) / track).coerceIn(0f, 1f)
        moveHandle(fraction)
        val itemCount = list.adapter?.itemCount ?: 0
        if (itemCount == 0) return
        val position = (fraction * (itemCount - 1)).toInt()
        val manager = list.layoutManager
        if (manager is LinearLayoutManager) {
            manager.scrollToPositionWithOffset(position, 0)
        } else {
            list.scrollToPosition(position)
        }
        positionCallback?.invoke(position)
    }

    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
