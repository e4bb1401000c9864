/*
 * Drives MainMobileActivity in watch mode through the Folder tab against a folder written under
 * PairedWatch.get().storageDir, and checks that the listed paths under PairedWatch.WATCH_ROOT and
 * the files on disk change together. The test first waits, through PhoneServiceRunner, for
 * IncomingPhoneService to connect and report a nonzero watch version, then switches to watch mode
 * and opens the Folder tab. Each step hands phone.settle the condition that the following asserts
 * check. The @After method leaves watch mode, destroys the phone service and stops Koin, in that
 * order.
 */
package branoro.de.wearsync.filebrowser.fragments

import adapters.FolderAdapter
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ContextMenuFragment
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.home.service.PhoneServiceRunner
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.google.android.gms.wearable.PairedWatch
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import testing.views
import testing.fragments

@RunWith(RobolectricTestRunner::class)
class FolderFragmentWatchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = PhoneServiceRunner()
    private lateinit var activity: MainMobileActivity

    @After
    fun stopApp() {
        // isWatchMode is read from the class, not the activity, so watch mode would outlast this
        // test. The same button turns it off again.
        if (MainMobileActivity.isWatchMode()) activity.findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        // The service may never have started, so the call is null-safe.
        phone.service?.destroy()
        stopKoin()
    }

    /**
     * The list is measured and laid out at 1080 by 20000 pixels. Rows exist as child views only
     * after layout, and the tall height keeps every row of a short listing on screen.
     */
    private fun recycler(root: View): RecyclerView = views(root).filterIsInstance<RecyclerView>().first().apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** Taps the row of the list that shows [name]. */
    private fun tapRow(list: RecyclerView, name: String) {
        // The first row that holds a TextView reading exactly [name] is clicked. If no row
        // matches, first throws NoSuchElementException.
        recycler(list).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .first { row -> views(row).any { it is TextView && it.text.toString() == name } }.performClick()
    }

    /** J9: in watch mode the Folder tab lists the stand-in watch's folder, opens a folder, creates and deletes there and goes up. */
    @Test
    fun folderTabBrowsesAndChangesTheWatchStorage() {
        // The nanoTime suffix keeps this run's folder apart from folders that earlier runs left in
        // the same storage directory.
        val sub = "j9-" + System.nanoTime()
        val dir = File(PairedWatch.get().storageDir, sub).apply { mkdirs() }
        File(dir, "song.mp3").writeBytes(ByteArray(10))
        val root = PairedWatch.WATCH_ROOT
        shadowOf(app).clearStartedServices()
        activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        phone.settle { IncomingPhoneService.isConnected() && IncomingPhoneService.getWatchVersionCode() != 0 }

        activity.findViewById<View>(R.id.mainPhoneWatchButton).performClick()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.folder
        phone.settle()
        // single fails unless exactly one FolderFragment is resumed.
        val folder = fragments(activity.supportFragmentManager).filterIsInstance<FolderFragment>().single { it.isResumed }
        val list = folder.requireView().findViewById<RecyclerView>(R.id.folderRecyclerView)
        // This returns an empty list until the adapter is a FolderAdapter, so the settle
        // conditions below stay false instead of throwing.
        fun shown() = (list.adapter as? FolderAdapter)?.listItems?.map { it.name } ?: emptyList()
        phone.settle { sub in shown() }
        assertEquals(root, folder.mCurrentPath)

        tapRow(list, sub)
        // Opening a folder appends "/name" to the current path, for example WATCH_ROOT +
        // "/j9-123".
        phone.settle { folder.mCurrentPath == "$root/$sub" && shown() == listOf("song.mp3") }
        assertEquals(listOf("song.mp3"), shown())
        // The watch has no message that opens a file: a tapped file leaves the listing as it is.
        tapRow(list, "song.mp3")
        phone.settle()
        assertEquals("$root/$sub", folder.mCurrentPath)
        assertEquals(listOf("song.mp3"), shown())

        folder.requireView().findViewById<View>(R.id.folderCreateButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextView>(R.id.newFolderTitle)!!.text = "made"
        // -1 is AlertDialog.BUTTON_POSITIVE.
        dialog.getButton(-1).performClick()
        phone.settle { "made" in shown() }
        assertTrue(File(dir, "made").isDirectory)
        // Folders are listed before files, so "made" comes ahead of "song.mp3".
        assertEquals(listOf("made", "song.mp3"), shown())

        folder.requireView().findViewById<View>(R.id.widgetMenuImageView).performClick()
        phone.settle()
        val menu = fragments(activity.supportFragmentManager).filterIsInstance<ContextMenuFragment>().first()
        // This picks the menu's first entry. After it, a row tap followed by the action item with
        // id 2 removes "made" from the watch folder and from the list.
        recycler(menu.requireView()).getChildAt(0).performClick()
        phone.settle()
        tapRow(list, "made")
        views(activity.window.decorView).filterIsInstance<ActionMenuItemView>().first { it.itemData.itemId == 2 }.performClick()
        phone.settle { !File(dir, "made").exists() && "made" !in shown() }
        assertFalse(File(dir, "made").exists())
        assertEquals(listOf("song.mp3"), shown())

        folder.requireView().findViewById<View>(R.id.folderUpButton).performClick()
        // Up goes from "$root/$sub" back to root, and the listing there still contains sub.
        phone.settle { folder.mCurrentPath == root && sub in shown() }
        assertEquals(root, folder.mCurrentPath)
        assertTrue(sub in shown())
    }
}
