/*
 * Wear navigation drawer that lets ACTION_UP events reach its children; every other event goes
 * through the parent class's interception logic.
 */
package branoro.de.corelibrary.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.wear.widget.drawer.WearableNavigationDrawerView

class CustomWearableNavigationDrawerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    WearableNavigationDrawerView(context, attrs, defStyle) {

    /**
     * A null event also goes to the superclass, because its action does not equal ACTION_UP.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // never intercept ACTION_UP events
        return if (event?.action == MotionEvent.ACTION_UP) false else super.onInterceptTouchEvent(event)
    }
}
