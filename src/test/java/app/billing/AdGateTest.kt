package app.billing

import android.os.Looper
import android.view.View
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences
import app.di.AppModules
import branoro.de.corelibrary.home.observer.ContentObserver
import org.koin.core.context.GlobalContext
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdGateTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    private fun expireReward() =
        AppPreferences.getInstance(app).setLastRewardTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4))

    /** J20: an expired reward makes the app's start send REFRESH_LIST; with no ad filling, the fallback dialog lets the player open. */
    @Test
    fun expiredRewardRefreshesAndNoFillFallbackOpensThePlayer() {
        expireReward()
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        // MobileApp registers the observer on the process lifecycle, which Robolectric does not start: start it as ON_START would
        GlobalContext.get().get<ContentObserver>(AppModules.getContentObserverQualifier()).onStart()
        val end = System.currentTimeMillis() + 10_000
        while (AppPreferences.getInstance(app).getLastRewardTime() < System.currentTimeMillis() - 60_000 && System.currentTimeMillis() < end) Thread.sleep(50)
        val actions = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertEquals(true, "branoro.de.corelibrary.musicplayer.action.REFRESH_LIST" in actions)

        expireReward()
        activity.findViewById<View>(R.id.miniPlayer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        val fallback = activity.supportFragmentManager.findFragmentByTag("customDialogFragment")!!
        fallback.requireView().findViewById<View>(R.id.dialogOkButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
