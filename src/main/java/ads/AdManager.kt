package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import config.AppConfig
import logging.Logger
import prefs.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * The ad gate in front of playing and sending to the watch. Users with premium, or with an ad
 * reward from the last three hours (ten seconds in debug builds, as in ContentObserver), pass at
 * once; everyone else first sees an interstitial ad. When no ad fills, the caller's error action
 * runs instead, and the callers let the user go on from there.
 */
class AdManager(context: Context) {

    /**
     * The application context, so a long-lived manager keeps no activity alive.
     */
    private val context: Context = context.applicationContext

    /** An interstitial loaded ahead by [load], shown by the next gate. */
    private var interstitialAd: InterstitialAd? = null

    /**
     * True when the user owns premium, or was rewarded within the timeout. The premium flag is the
     * one BillingRepository mirrors into AppPreferences ("premium").
     */
    fun isPremium(): Boolean {
        return AppPreferences.getInstance(context).isPremium() || hasAdReward()
    }

    private fun hasAdReward(): Boolean {
        val lastRewardTime = AppPreferences.getInstance(context).getLastRewardTime()
        // A reward time in the future gives a negative diff, which passes the check.
        val diff = System.currentTimeMillis() - lastRewardTime
        // 3 hours is 10 800 000 ms. Debug builds use 10 000 ms.
        var timeOutMs = TimeUnit.HOURS.toMillis(3L)
        if (AppConfig.isDebug()) {
            timeOutMs = TimeUnit.SECONDS.toMillis(10L)
        }
        Logger.log("hasAdReward: dif: $diff | timeOut: $timeOutMs")
        // Zero means no reward time has been stored yet.
        return lastRewardTime != 0L && diff <= timeOutMs
    }

    /**
     * Loads an interstitial ahead of the next gate, unless the user is ad-free or one is loaded.
     */
    fun load() {
        // Skips when ad-free or when an ad is already held, so at most one ad waits.
        if (isPremium() || interstitialAd != null) {
            return
        }
        InterstitialAd.load(context, adUnitId(), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Kept for the next gate. A failed load leaves the field null, and the gate then
                // loads on demand.
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Logger.log("load: interstitial failed: $error")
            }
        })
    }

    /** The gate in front of sending to the watch; the same as the one in front of playing. */
    fun showTransferAd(activity: Activity, onClicked: () -> Unit, onNoFill: () -> Unit) = showPlayAd(activity, onClicked, onNoFill)

    /**
     * Runs [onClicked] at once for ad-free users, else after the interstitial is closed. Runs
     * [onNoFillClicked] when no ad loads or the ad cannot be shown.
     */
    fun showPlayAd(activity: Activity, onClicked: () -> Unit, onNoFillClicked: () -> Unit) {
        if (isPremium()) {
            onClicked()
            return
        }
        val loaded = interstitialAd
        if (loaded != null) {
            // Cleared before showing, since an interstitial is shown once. The next gate needs a
            // fresh one.
            interstitialAd = null
            show(activity, loaded, onClicked, onNoFillClicked)
            return
        }
        // Nothing was loaded ahead, so the user waits for this load before the ad appears.
        InterstitialAd.load(activity, adUnitId(), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                show(activity, ad, onClicked, onNoFillClicked)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Logger.log("showAd: interstitial failed: $error")
                onNoFillClicked()
            }
        })
    }

    private fun show(activity: Activity, ad: InterstitialAd, onSuccess: () -> Unit, onError: () -> Unit) {
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // The action runs only after the user closes the ad, not when it opens.
                onSuccess()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Logger.log("showAd: interstitial not shown: $adError")
                onError()
            }
        }
        ad.show(activity)
    }

    private fun adUnitId(): String =
        if (AppConfig.isTestAds()) "ca-app-pub-3940256099942544/1033173712"
        else "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
}
