// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. Breadcrumbs shows a path as a horizontal row of TextViews, one per path
// segment ("/" first), each tagged with a FileDirItem of its folder; a tap reports the crumb's
// index to the BreadcrumbsListener.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.simplemobiletools.commons.models.FileDirItem

class Breadcrumbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), View.OnClickListener {

    interface BreadcrumbsListener {
        fun breadcrumbClicked(id: Int)
    }

    private var listener: BreadcrumbsListener? = null
    private var currentPath = ""
    private var layoutType = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setListener(listener: BreadcrumbsListener) {
        this.listener = listener
    }

    /** Rebuilds the row for [fullPath]: "/" and then one crumb per segment. */
    fun setBreadcrumb(fullPath: String) {
        currentPath = fullPath
        removeAllViews()
        addCrumb(FileDirItem("/", "/", true), "/")
        var path = ""
        fullPath.split('/').filter { it.isNotEmpty() }.forEach { segment ->
            path += "/$segment"
            addCrumb(FileDirItem(path, segment, true), "$segment/")
        }
    }

    /** Keeps the list's layout type and redraws the row; the crumbs look the same in every layout. */
    fun updateLayoutType(layoutType: Int) {
        this.layoutType = layoutType
        setBreadcrumb(currentPath)
    }

    private fun addCrumb(item: FileDirItem, text: String) {
        val padding = (4 * resources.displayMetrics.density).toInt()
        val view = TextView(context)
        view.text = text
        view.tag = item
        view.setPadding(padding, padding, 0, padding)
        view.setOnClickListener(this)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onClick(view: View) {
        listener?.breadcrumbClicked(indexOfChild(view))
    }
}
