package setup

import android.app.Activity
import android.content.Context

/**
 * Records each launch of the app's main screen: the application id it was started under and how
 * many times it has been launched.
 */
object ActivitySetup {
    @JvmStatic
    fun setUp(activity: Activity, appId: String) {
        val prefs = activity.getSharedPreferences("activity_setup", Context.MODE_PRIVATE)
        // One edit. The stored id is replaced on each launch, and the count starts from 0, so the
        // first launch stores 1.
        prefs.edit()
            .putString("app_id", appId)
            .putInt("app_run_count", prefs.getInt("app_run_count", 0) + 1)
            .apply()
    }
}
