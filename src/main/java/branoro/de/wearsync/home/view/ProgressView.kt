/*
 * Shows progress as a translucent dark bar inside a FrameLayout, sized through the progress
 * property. Setting progress clamps the value against 100 and gives the inner horizontal layout
 * that percentage of the screen width, not of this view's own width.
 */
package branoro.de.wearsync.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import filebrowser.DeviceSizes
import logging.log
import numbers.clamp
import branoro.de.wearmedia.R
import theme.Colors

class ProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val progressLayout = LinearLayout(context).apply {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        orientation = LinearLayout.HORIZONTAL
        clipToPadding = true
        setBackgroundColor(Colors.getColor(context, R.color.trans_black_70))
    }

    init {
        addView(progressLayout)
        "### init: progressLayout: ${progressLayout.width} | parent: ${width}".log()
    }

    /**
     * The field keeps the value as given; the clamp applies only to the computed width.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            updateProgressWidth(value)
        }

    private fun updateProgressWidth(progress: Float) {
        "### handleProgress: progressLayout: ${progressLayout.width} | parent: ${width}".log()
        val progress = 100F.clamp(progress)
        // Example: a screen 400 px wide and progress 25 give a bar 100 px wide.
        val newWidth = (DeviceSizes.getScreenWidth() * progress / 100).toInt() // width as a percentage of the screen width
        "### handleProgress: newWidth: $newWidth | progress: $progress".log()
        val layoutParams = progressLayout.layoutParams
        layoutParams.width = newWidth
        // Reassigning the layout params makes the view request a new layout; changing the width
        // field alone would not.
        progressLayout.layoutParams = layoutParams
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        "### onLayout : progressLayout: ${progressLayout.width} | parent: ${width}".log()
    }
}
