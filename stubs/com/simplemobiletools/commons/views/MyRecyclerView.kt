// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. MyRecyclerView is a RecyclerView that reports its vertical scroll offset
// (the absolute position, not the step) to a RecyclerScrollCallback after every scroll.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    interface RecyclerScrollCallback {
        fun onScrolled(scrollY: Int)
    }

    var recyclerScrollCallback: RecyclerScrollCallback? = null

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        recyclerScrollCallback?.onScrolled(computeVerticalScrollOffset())
    }
}
