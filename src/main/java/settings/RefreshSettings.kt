package settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * What the fragments take from the container besides their views: the analytics client, the
 * premium screen's link, and the record of a song being played.
 */
class RefreshSettings(context: Context) {

    /**
     * The application context is passed, so no activity reaches the analytics client.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)

    /**
     * The link the premium screen opens. No settings source in the app holds one, so it is null
     * and the premium screen's link button does nothing.
     */
    val linkUrl: String? = null

    /** Logs that the user started a song in the phone player from this activity. */
    fun registerPlay(activity: Activity) {
        val params = Bundle()
        // Only the simple class name is sent, for example "MainMobileActivity".
        params.putString("screen_class", activity.javaClass.simpleName)
        firebaseAnalytics.logEvent("play", params)
    }
}
