package branoro.de.corelibrary.home.service

import android.view.View
import android.widget.TextView
import app.ui2.MessageDialogFragment
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.fragment.WatchFragment
import com.google.android.gms.wearable.PairedWatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.texts
import testing.fragments

@RunWith(RobolectricTestRunner::class)
class WatchVersionCheckTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = PhoneServiceRunner()
    private lateinit var controller: ActivityController<MainMobileActivity>

    @After
    fun stopApp() {
        // The paired watch is a singleton that outlives the test. It is put back to the phone's
        // own version, 3.1.0_31003.
        PairedWatch.get().setInstalledVersion("3.1.0_31003", 31003)
        // Watch mode is held statically, so it is switched back for the next test to start in
        // phone mode.
        if (MainMobileActivity.isWatchMode()) controller.get().findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        phone.service?.destroy()
        stopKoin()
    }

    /** Opens the app with the stand-in watch reporting [name]/[code]; returns the mismatch messages shown and the Watch tab's error. */
    private fun openWithWatchVersion(name: String, code: Int): Pair<List<String>, TextView> {
        PairedWatch.get().setInstalledVersion(name, code)
        // Drops earlier starts, so the runner delivers only this activity's intents.
        shadowOf(app).clearStartedServices()
        controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        val activity = controller.get()
        // The first settle waits until the service knows the watch's version code. The second lets
        // the resulting message reach the screen.
        phone.settle { IncomingPhoneService.getWatchVersionCode() == code }
        phone.settle()
        val mismatch = fragments(activity.supportFragmentManager).filterIsInstance<MessageDialogFragment>()
            .flatMap { texts(it.requireView()) }.filter { "does not match" in it }
        // The error text lives on the Watch tab, which shows only in watch mode.
        activity.findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        phone.settle()
        val watch = fragments(activity.supportFragmentManager).filterIsInstance<WatchFragment>().single()
        return mismatch to WatchFragment.getBinding(watch).errorTextView
    }

    /** A watch app older than the phone's (3.1.0_31003) is reported in a dialog and on the Watch tab; a newer one is not. */
    @Test
    fun onlyAnOlderWatchAppIsReportedOutdated() {
        val (olderDialog, olderError) = openWithWatchVersion("3.0.9_31002", 31002)
        assertEquals(listOf(app.getString(R.string.main_error_version_mismatch, "3.0.9_31002", "3.1.0_31003")), olderDialog)
        assertEquals(View.VISIBLE, olderError.visibility)
        assertEquals(app.getString(R.string.fragment_watch_installed_app_version_error), olderError.text.toString())
        // Leaves watch mode before the activity goes, so the second open starts on the phone tabs
        // again.
        controller.get().findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        controller.pause().stop().destroy()

        val (newerDialog, newerError) = openWithWatchVersion("3.1.1_31004", 31004)
        assertTrue(newerDialog.isEmpty())
        assertEquals(View.GONE, newerError.visibility)
    }

    /** The outdated-watch message, still open when the activity is recreated (a rotation), closes instead of crashing it. */
    @Test
    fun outdatedMessageClosesWhenTheActivityIsRecreated() {
        PairedWatch.get().setInstalledVersion("3.0.9_31002", 31002)
        shadowOf(app).clearStartedServices()
        controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        val messages = { fragments(controller.get().supportFragmentManager).filterIsInstance<MessageDialogFragment>() }
        // Waits for the message to be shown before recreating.
        phone.settle { messages().isNotEmpty() }
        assertTrue(messages().isNotEmpty())
        controller.recreate()
        phone.settle()
        // What is shown now is the message the new activity was sent, not an empty copy of the old one.
        assertTrue(messages().all { dialog -> texts(dialog.requireView()).any { "does not match" in it } })
    }
}
