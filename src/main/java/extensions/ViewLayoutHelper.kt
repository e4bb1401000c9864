package extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs work once a view has been laid out.
 */
object ViewLayoutHelper {
    /** Runs [callback] once, after the next layout pass of [view]. */
    @JvmStatic
    fun onGlobalLayout(view: View, callback: () -> Unit) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed before the callback, so it runs once even if the
                // callback causes another layout.
                view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                callback()
            }
        })
    }
}
