/*
 * Replaces the default collapse of a CoordinatorLayout app bar: vertical pre-scrolls scale a view
 * tagged "overScroll" and pull the app bar's bottom up instead. On the first layout that finds the
 * tagged view it records the app bar and view heights, and every layout sets the drag range to the
 * view's height. Each pre-scroll then goes to scaleUpDown, which adds the distance to totalDy and
 * derives lastScale; both persist between events. Layout must run before any scroll, because
 * scaling reads the heights captured there.
 */
package branoro.de.wearsync.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import logging.log
import branoro.de.wearmedia.R
import kotlin.math.max

class AppBarLayoutOverScrollViewBehavior(context: Context?, attrs: AttributeSet?) :
    AppBarLayout.Behavior(context, attrs) {

    /**
     * Running scroll distance with dy negated, so upward scrolls make it negative; after each
     * scaling step it stays within [-dragRange, 0].
     */
    private var totalDy = 0f
    /**
     * Current scale of the over-scroll view, kept within [0, 1] by scaleUpDown.
     */
    private var lastScale = 0f
    private var overScrollView: View? = null
    private var recyclerView: View? = null
    private var flingAllowed = false
    /**
     * Distance that takes the view from full size to zero scale; each layout replaces it with the
     * view's height.
     */
    private var dragRange = 400f
    private var parentHeight = 0
    private var targetHeight = 0
    private var lastBottom = 0

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        type: Int
    ) {
        "onStopNestedScroll: ".log()
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        "onNestedPreFling: ".log()
        if (velocityY > 100) flingAllowed = false
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        "onStartNestedScroll: ".log()
        return super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    }

    /**
     * Runs only when the tagged view is first found, so later size changes do not update
     * parentHeight. Turning off clipping lets the scaled child draw past the app bar's bounds.
     */
    private fun setupOverScroll(appBarLayout: AppBarLayout) {
        appBarLayout.clipChildren = false
        parentHeight = appBarLayout.height
        targetHeight = overScrollView!!.height
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // With an over-scroll view present the pre-scroll goes to scaling first and super is never
        // called, so the default app bar scrolling is skipped.
        overScrollView?.apply {
            // The distance that scaling takes is consumed, so the list scrolls only by the rest.
            val totalBefore = totalDy
            scaleUpDown(child, target, dy)
            // Example: totalDy 0 and dy 30 give totalDy -30, so 30 is consumed and the list does
            // not move. If totalDy is already at -dragRange, it stays there, 0 is consumed and the
            // list scrolls the full 30.
            consumed[1] = (totalBefore - totalDy).toInt()
        } ?: run {
            // Without a tagged view the default app bar pre-scroll handling runs.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    // Scales the over-scroll view with the accumulated scroll distance and shrinks the app bar while scaled down
    private fun scaleUpDown(appBarLayout: AppBarLayout, target: View, dy: Int) {
        if (lastScale <= 1f) {
            val scrollDist = -dy.toFloat()

            totalDy += scrollDist
            // Held where the view reaches zero scale, so a drag back starts growing it at once.
            totalDy = max(totalDy, -dragRange)
            // Example with dragRange 400: totalDy -100 gives scale 0.75, and -400 or below gives
            // 0.
            lastScale = max(0f, 1 + totalDy / dragRange)

            // A downward scroll at full size pushes totalDy above 0, which makes the scale exceed
            // 1. Both values are reset so the view never grows past its natural size.
            if (lastScale > 1f) {
                lastScale = 1f
                totalDy = 0f
            }

            overScrollView.apply {
                this?.scaleX = lastScale
                this?.scaleY = lastScale
            }

            // Example: parentHeight 500 and totalDy -100 give a bottom of 400. Since totalDy is
            // never positive, the bar is only ever shortened, and at totalDy 0 its bottom is left
            // alone.
            lastBottom = parentHeight + totalDy.toInt()
            ("scaleUpDown: totalDy: $totalDy | lastScale: $lastScale | parentHeight: $parentHeight | lastBottom: $lastBottom | recyclerView.top: ${recyclerView?.top} ").log()
            if (lastBottom < parentHeight) {
                appBarLayout.bottom = lastBottom
                // Holds the list at its top while the bar is shortened.
                target.scrollY = 0
            }
        }
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        abl: AppBarLayout,
        layoutDirection: Int
    ): Boolean {
        val returnValue = super.onLayoutChild(parent, abl, layoutDirection)
        "onLayoutChild: ".log()

        // The list is looked up once and used only in log output, so a missing id changes nothing
        // else.
        if (recyclerView == null) {
            recyclerView =
                parent.findViewById<View>(R.id.detailRecyclerView)
        }



        if (overScrollView == null) {
            overScrollView = parent.findViewWithTag("overScroll")
            overScrollView?.apply {
                setupOverScroll(abl)
            }

        }
        overScrollView?.apply {
            dragRange = height * 1f
        } ?: run {
            // Every layout throws while no view carries the tag, so the layout has to supply one.
            throw NullPointerException("No target view defined, please set tag to 'overscroll'")
        }
        return returnValue
    }

    companion object
}
