package viewmodel

import android.app.Activity
import android.content.Context
import ads.AdManager

/**
 * The app-wide ad state, one instance from the container: whether ads are off (premium or a
 * recent ad reward, passed to the players as their AD_FREE flag and used to drop banners), and
 * the ad shown before a player opens or a folder goes to the watch. The gate itself is AdManager.
 *
 * @param adFree true turns ads off whatever the premium state; the container passes false.
 */
class ContextMenuViewModel(context: Context, private val adFree: Boolean) {

    private val adManager = AdManager(context)

    /**
     * Either the constructor flag or AdManager's premium state turns ads off.
     */
    fun isAdFree(): Boolean = adFree || adManager.isPremium()

    /** Loads an ad ahead of the next [showAd]. */
    fun load() {
        if (!adFree) {
            adManager.load()
        }
    }

    /**
     * Runs [onSuccess] at once when ads are off, else after the ad; runs [onError] when no ad fills.
     */
    fun showAd(activity: Activity, onSuccess: () -> Unit, onError: () -> Unit) {
        // With adFree set, onSuccess runs before showAd returns, and no ad is involved.
        if (adFree) {
            onSuccess()
            return
        }
        adManager.showPlayAd(activity, onSuccess, onError)
    }
}
