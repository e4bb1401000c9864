package wrappers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands the app's analytics events and screen views to Firebase Analytics.
 */
class FirebaseWrapper {
    fun logEvent(context: Context, name: String, params: Bundle? = null) {
        // With null params the event is logged with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    fun setCurrentScreen(activity: Activity, screenName: String) {
        // With no class override, the activity's own class is reported alongside the screen name.
        FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null)
    }
}
