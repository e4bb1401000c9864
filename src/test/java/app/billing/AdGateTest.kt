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
import testing.waitFor
import prefs.AppPreferences
import androidx.startup.InitializationProvider
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdGateTest {
    private lateinit var controller: ActivityController<MainMobileActivity>

    /**
     * Each test starts MobileApp anew, and with it Koin. The process lifecycle outlives a test in
     * the JVM: the screen is stopped, so that it leaves the later tests' apps unstarted.
     */
    @After
    fun stopApp() {
        // Guarded, because a test that fails before building the activity leaves controller unset.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // One second covers the process lifecycle's stop, which is posted with a delay after the
        // last activity stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        stopKoin()
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Four hours back, so the reward counts as expired.
     */
    private fun expireReward() =
        AppPreferences.getInstance(app).setLastRewardTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(4))

    /** J20: an expired reward makes the app's start send REFRESH_LIST; with no ad filling, the fallback dialog lets the player open. */
    @Test
    fun expiredRewardRefreshesAndNoFillFallbackOpensThePlayer() {
        expireReward()
        // Android creates the manifest's providers as the process starts, Robolectric does not: the startup provider starts the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider::class.java, "branoro.de.wearmedia.androidx-startup")
        controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        val activity = controller.get()
        // Waits until the start stores a new reward time, within the last minute.
        waitFor { AppPreferences.getInstance(app).getLastRewardTime() >= System.currentTimeMillis() - 60_000 }
        // Drains every service the start requested, so the list holds all their actions.
        val actions = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertEquals(true, "branoro.de.corelibrary.musicplayer.action.REFRESH_LIST" in actions)

        // Expired again, so the tap on the mini player goes through the ad gate.
        expireReward()
        activity.findViewById<View>(R.id.miniPlayer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains started activities so the next one read is the player's.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the start's permission request
        // The dialog the gate shows when no ad fills; !! fails the test if it is missing.
        val fallback = activity.supportFragmentManager.findFragmentByTag("customDialogFragment")!!
        fallback.requireView().findViewById<View>(R.id.dialogOkButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The player opens only after OK is tapped in the fallback dialog.
        assertEquals("branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
