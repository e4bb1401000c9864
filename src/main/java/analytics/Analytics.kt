/*
 * Turns app moments into named analytics events and hands each to AnalyticsHelperImpl.firebase,
 * which init must set first, because reading that lateinit property while unset throws.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * The app's analytics events, sent through the backend AnalyticsHelperImpl holds.
 */
class Analytics(private val context: Context) {

    /**
     * Returns this same instance, so calls can chain off tracker().
     */
    fun tracker(): Analytics = this

    fun setCurrentScreen(screenName: String) {
        AnalyticsHelperImpl.firebase.logEvent(context, "screen_view", Bundle().apply { putString("screen_name", screenName) })
    }

    fun logAppOpen() = AnalyticsHelperImpl.firebase.logEvent(context, "app_open")

    /**
     * Passes the given activity as the context, not the one stored at construction.
     */
    fun logStreamPlayerOpened(activity: Activity) = AnalyticsHelperImpl.firebase.logEvent(activity, "stream_player_opened")

    fun logPhonePlayerOpened(activity: Activity) = AnalyticsHelperImpl.firebase.logEvent(activity, "phone_player_opened")
}
