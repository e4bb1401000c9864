/*
 * Runs the phone activity under Robolectric and checks its watch tab against the shared
 * PairedWatch imitation and the static state of IncomingPhoneService. The first test starts with
 * no watch app, sees the missing-app error, then installs the app and passes settle a condition on
 * the service's statics and the tab's text. It then picks the first watch in the picker dialog and
 * checks the details the tab shows. The second test recreates the activity while the picker is
 * open. stopApp resets the shared state that outlives a test: the installed flag, watch mode, the
 * phone service and Koin.
 */
package branoro.de.wearsync.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ItemPickerDialog
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.home.service.PhoneServiceRunner
import branoro.de.corelibrary.home.service.WearMediaService
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.google.android.gms.wearable.PairedWatch
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.views
import testing.fragments

@RunWith(RobolectricTestRunner::class)
class WatchFragmentTest {
    /**
     * The application gives the expected strings and, through its shadow, the queue of started
     * services.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val phone = PhoneServiceRunner()
    /**
     * Reassigned after recreate, so that later lookups and stopApp reach the live activity.
     */
    private lateinit var activity: MainMobileActivity

    @After
    fun stopApp() {
        // Puts the app back so that the next test's watch answers.
        PairedWatch.get().setAppInstalled(true)
        // Watch mode is read from the activity class, so it outlives the activity; clicking the
        // same button again returns to phone mode for the next test.
        if (MainMobileActivity.isWatchMode()) activity.findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        phone.service?.destroy()
        // The next test's application starts Koin again, and Koin refuses to start while a context
        // is still running.
        stopKoin()
    }

    /** J10: the Watch tab shows the missing-app error without the watch app, and the stand-in watch once it has it. */
    @Test
    fun watchTabShowsTheMissingAppThenTheWatchPickedInTheDialog() {
        // As in a fresh app process: no watch app has answered yet.
        IncomingPhoneService::class.java.getDeclaredField("watchVersionCode").apply { isAccessible = true }.setInt(null, 0)
        PairedWatch.get().setAppInstalled(false)
        // Clears the services queued by earlier tests, so only those this activity starts are
        // left.
        shadowOf(app).clearStartedServices()
        activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        phone.settle()
        // With the watch app missing and the version code zero, the service reports no connection.
        assertFalse(IncomingPhoneService.isConnected())

        activity.findViewById<MaterialButton>(R.id.mainPhoneWatchButton).performClick()
        phone.settle()
        // fragments walks the child managers too, so the nested WatchFragment is found; single
        // fails on zero or two.
        val watch = fragments(activity.supportFragmentManager).filterIsInstance<WatchFragment>().single()
        val b = WatchFragment.getBinding(watch)
        assertEquals(View.VISIBLE, b.errorTextView.visibility)
        assertEquals(app.getString(R.string.fragment_missing_watch_error), b.errorTextView.text.toString())

        // From here the watch can answer, which sets the version code, the RAM value and the
        // connection.
        PairedWatch.get().setAppInstalled(true)
        val wifi = app.getString(R.string.connection_wifi)
        // The tab refreshes on the main thread after the watch's answer, so the wait includes its text.
        phone.settle { IncomingPhoneService.getWatchVersionCode() != 0 && IncomingPhoneService.getAvailableRam() != 0L && b.statusValueTextView.text.toString() == wifi }
        assertTrue(IncomingPhoneService.isConnected())
        // The open tab follows the connection.
        assertEquals(app.getString(R.string.connection_wifi), b.statusValueTextView.text.toString())

        b.changeButton.performClick()
        phone.settle()
        val picker = activity.supportFragmentManager.findFragmentByTag("WatchSelectionRecyclerFragment") as ItemPickerDialog
        val list = views(picker.requireView()).filterIsInstance<RecyclerView>().first()
        // A RecyclerView creates rows only during layout, so it is given an exact 1080 by 2000
        // size; without this, getChildAt(0) would have no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        phone.settle()

        val watchNode = PairedWatch.get().node
        // Picking the row makes the paired watch's node the service's current node.
        assertEquals(watchNode.id, WearMediaService.node!!.id)
        assertEquals(watchNode.displayName, b.watchTextView.text.toString())
        assertEquals(app.getString(R.string.connection_wifi), b.statusValueTextView.text.toString())
        assertEquals("127.0.0.1", b.watchIpValueTextView.text.toString())
        assertEquals("3.1.0_31003", b.watchAppVersionValueTextView.text.toString())
        assertEquals("3.1.0_31003", b.phoneAppVersionValueTextView.text.toString())
        // Usable bytes divided by 1 MiB, so 5 GiB usable gives 5120.
        val freeMb = PairedWatch.get().storageDir.usableSpace / (1024 * 1024)
        // The text must be exactly a space, digits and " mb"; for " 5100 mb", group 1 gives 5100.
        val shownMb = Regex(" (\\d+) mb").matchEntire(b.ramValueTextView.text)!!.groupValues[1].toLong()
        // The 200 MB margin allows for usable space changing between the watch's report and this
        // reading: 5100 against 5120 differs by 20 and passes.
        assertTrue("$shownMb mb shown, $freeMb mb free", shownMb > 0 && Math.abs(shownMb - freeMb) < 200)
        // The missing-app error shown at first is gone now that the watch app is current.
        assertEquals(View.GONE, b.errorTextView.visibility)
    }

    /** J10: the watch picker, still open when the activity is recreated (a rotation), closes instead of crashing it. */
    @Test
    fun watchPickerClosesWhenTheActivityIsRecreated() {
        shadowOf(app).clearStartedServices()
        val controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        activity = controller.get()
        // The picker lists the connected nodes, so the wait also requires the nodes list to be
        // non-null.
        phone.settle { IncomingPhoneService.isConnected() && IncomingPhoneService.getConnectedNodes() != null }
        activity.findViewById<MaterialButton>(R.id.mainPhoneWatchButton).performClick()
        phone.settle()
        val watch = fragments(activity.supportFragmentManager).filterIsInstance<WatchFragment>().single()
        WatchFragment.getBinding(watch).changeButton.performClick()
        phone.settle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("WatchSelectionRecyclerFragment") is ItemPickerDialog)
        // Destroys and rebuilds the activity as a rotation does; the fragment manager restores
        // what it saved.
        controller.recreate()
        activity = controller.get()
        phone.settle()
        // No fragment with the tag remains after the restore, so the picker was closed rather than
        // rebuilt.
        assertNull(activity.supportFragmentManager.findFragmentByTag("WatchSelectionRecyclerFragment"))
    }
}
