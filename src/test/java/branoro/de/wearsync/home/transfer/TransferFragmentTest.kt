package branoro.de.wearsync.home.transfer

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.TransferAdapter
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import app.media2.TransferMedia
import app.ui2.ButtonDialogFragment
import app.ui2.ChooseSourceDialog
import branoro.de.corelibrary.home.service.IncomingPhoneService
import branoro.de.corelibrary.home.service.MediaCopyManager
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.google.android.gms.wearable.PairedWatch
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import database.Database
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import prefs.Prefs
import wear.transfer.WearMediaManager
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlin.random.Random
import testing.offMain
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TransferFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val watch = PairedWatch.get()
    /**
     * Unique per run through nanoTime; it names the folder, the files and the playlist so that
     * runs do not share them.
     */
    private val tag = "t10b-" + System.nanoTime()
    private var service: ServiceController<IncomingPhoneService>? = null
    private var playlistId = 0
    private lateinit var activity: MainMobileActivity

    @After
    fun stopApp() {
        // The copy manager is a Koin single that keeps port 9999 open; the next test's one binds it anew.
        GlobalContext.getOrNull()?.getOrNull<MediaCopyManager>()?.let { manager ->
            (MediaCopyManager::class.java.getDeclaredField("serverSocket").apply { isAccessible = true }.get(manager) as ServerSocket?)?.close()
        }
        service?.destroy()
        offMain { Database.playlistDao(app).deleteById(playlistId) }
        // The watch, the transfer switch and the transfer rows are shared across tests, so each
        // goes back to its default.
        watch.setAppInstalled(true)
        watch.setCharging(false)
        Prefs.putBoolean("prefs_settings_transfer", false)
        offMain { Database.transferMediaDao(app).deleteAll() }
        stopKoin()
    }

    /** The main screen; its onResume asks the phone service for the watch's capability, which starts it. */
    private fun openMainScreen() {
        // Rows other tests left in the shared transfer_media table would be sent first.
        offMain { Database.transferMediaDao(app).deleteAll() }
        activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        // Robolectric records startService calls instead of running them. This drains the record
        // up to the capability request, and first() fails if none was sent.
        val capability = generateSequence { shadowOf(app).nextStartedService }
            .first { it.action == "branoro.de.wearmedia.action.WEAR_CAPABILITY" }
        // Runs that request through a real service instance; startId 1 is the first start.
        service = Robolectric.buildService(IncomingPhoneService::class.java, capability).create().startCommand(0, 1)
        // Ready once the watch has answered with a version code.
        waitFor { IncomingPhoneService.isConnected() && IncomingPhoneService.getWatchVersionCode() > 0 }
    }

    /** The watch button, then the transfer tab of the watch menu. */
    private fun openTransferTab(): TransferFragment {
        activity.findViewById<MaterialButton>(R.id.mainPhoneWatchButton).performClick()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.transfer
        // Lets the fragment transactions of both clicks commit.
        shadowOf(Looper.getMainLooper()).idle()
        // count() drains every recorded service start, so later taps see only their own.
        generateSequence { shadowOf(app).nextStartedService }.count()
        // TransferFragment sits one level down, in the child fragment manager of one of the
        // activity's fragments.
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TransferFragment>().first()
    }

    /**
     * The rows as submitted to the adapter, including those not laid out.
     */
    private fun rows(fragment: TransferFragment): List<TransferMedia> =
        (fragment.requireView().findViewById<RecyclerView>(R.id.transferRecyclerView).adapter as TransferAdapter)
            .currentList.map { it.payload }

    /** Start/Stop as the user taps them; returns the intent the tap sends, if any. */
    private fun tap(fragment: TransferFragment, button: Int): Intent? {
        // The premium tab's billing values arrive late and each sends ACTION_HAS_PREMIUM: not the tap's.
        generateSequence { shadowOf(app).nextStartedService }.count()
        fragment.requireView().findViewById<View>(button).performClick()
        // The last start is the tap's; null when the tap started nothing, which is how a refused
        // Start shows.
        return generateSequence { shadowOf(app).nextStartedService }.lastOrNull()
    }

    /** The intent handed to the running service, as Android does with a started service's intents. */
    private fun deliver(intent: Intent?): String? {
        // startId 2 follows the 1 of the first start.
        service!!.withIntent(intent).startCommand(0, 2)
        return intent!!.action
    }

    /** A playlist of songs of their own bytes, queued as the detail screen queues it. */
    private fun queuePlaylist(vararg sizes: Int): Pair<Playlist, List<File>> {
        val dir = File(app.filesDir, tag).apply { mkdirs() }
        // Random bytes, so a byte-for-byte match on the watch shows that the right file arrived,
        // not just one of the same size.
        val files = sizes.mapIndexed { i, size -> File(dir, "$tag-$i.mp3").apply { writeBytes(Random.nextBytes(size)) } }
        // Between 100000 and 999999, away from small ids such as the 1 other songs use.
        playlistId = Random.nextInt(100_000, 1_000_000)
        val playlist = Playlist(id = playlistId, type = "song", title = "List $tag")
        offMain { Database.playlistDao(app).insert(playlist) }
        // An Int size holds up to 2 GiB, which covers the 64 MiB songs used here.
        val songs = files.map { Song(title = it.name, size = it.length().toInt(), playlistId = playlist.id, path = it.path) }
        var queued = false
        // Queued through the same manager the detail screen uses; the callback reports that the
        // queue is written.
        WearMediaManager(activity).addFilesToTransfer(PlayedMedia(type = "playlist", value = "${playlist.id}", title = playlist.title), songs) { queued = true }
        waitFor { queued }
        return playlist to files
    }

    /** J13: three songs of a playlist and the playlist are copied to the watch byte for byte; every row ends DONE, and the screen's timer stops. */
    @Test
    fun startCopiesPlaylistAndItsSongsToTheWatch() {
        openMainScreen()
        // Start needs a charging watch unless the transfer switch is on.
        watch.setCharging(true)
        waitFor { IncomingPhoneService.isWearCharging() }
        val (playlist, files) = queuePlaylist(20_000, 40_000, 60_000)
        val fragment = openTransferTab()
        // Four rows: the three songs and the playlist itself.
        waitFor { rows(fragment).size == 4 }

        // A tap only records the intent; deliver() hands it to the service, which then runs the
        // copy.
        assertEquals("branoro.de.wearmedia.action.ACTION_TRANSFER_START", deliver(tap(fragment, R.id.transferStartButton)))
        waitFor(30) { rows(fragment).size == 4 && rows(fragment).all { it.copyStatus == "DONE" } }

        assertEquals(listOf("DONE", "DONE", "DONE", "DONE"), rows(fragment).map { it.copyStatus })
        // Songs land in the watch's Music/WearMedia/Playlist/<playlist title> folder.
        val onWatch = File(watch.storageDir, "Music/WearMedia/Playlist/${playlist.title}")
        files.forEach { assertArrayEquals(it.readBytes(), File(onWatch, it.name).readBytes()) }
        assertTrue(watch.playlists[playlist.id]!!.contains(playlist.title))
        // The phone keeps the playlist, marked as copied.
        assertEquals("DONE", offMain { Database.playlistDao(app).getById(playlist.id) }!!.copyStatusToWatch)

        // The finished transfer (its notification follows the event) ends the screen's once-a-second refresh.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification marks the end of the transfer; idle() then runs what the screen posted
        // for it.
        waitFor { notifications.allNotifications.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        // The timer's count is read through reflection.
        val seconds = TransferFragment::class.java.getDeclaredField("seconds").apply { isAccessible = true }
        val ticks = seconds.getInt(fragment)
        // Three seconds of main-looper time with no change mean the refresh no longer runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(ticks, seconds.getInt(fragment))
    }

    private fun dialogText(): String {
        shadowOf(Looper.getMainLooper()).idle()
        // last() is the dialog shown most recently.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ButtonDialogFragment>().last()
        val text = dialog.requireView().findViewById<TextView>(R.id.dialogOkTextTextView).text.toString()
        // Dismissed, so no dialog from this check stays open into the next one.
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        return text
    }

    /** Start asks for the switch or a charging watch, then a connection, then a non-empty list; until then it only says why. */
    @Test
    fun startNeedsSwitchOrChargingAConnectionAndRows() {
        openMainScreen()
        val fragment = openTransferTab()
        watch.setCharging(true)
        waitFor { IncomingPhoneService.isWearCharging() }
        // Removing the watch app drops the connection while the watch keeps charging.
        watch.setAppInstalled(false)
        waitFor { !IncomingPhoneService.isConnected() }
        // A refused Start sends no intent; the dialog says why.
        assertNull(tap(fragment, R.id.transferStartButton))
        assertEquals(app.getString(R.string.transfer_not_connected), dialogText())

        watch.setAppInstalled(true)
        waitFor { IncomingPhoneService.isConnected() }
        // Connected and charging, but nothing is queued yet.
        assertNull(tap(fragment, R.id.transferStartButton))
        assertEquals(app.getString(R.string.transfer_list_empty), dialogText())

        queuePlaylist(1_000)
        // Two rows: the song and its playlist.
        waitFor { rows(fragment).size == 2 }
        // Connected and with rows, so only the missing charge is left to refuse Start.
        watch.setCharging(false)
        waitFor { !IncomingPhoneService.isWearCharging() }
        assertNull(tap(fragment, R.id.transferStartButton))
        assertEquals(app.getString(R.string.transfer_not_charging), dialogText())
    }

    /** With the switch on, Start runs while the watch is not charging, and the song goes over a channel. */
    @Test
    fun switchOnStartsWithoutChargingAndCopiesOverAChannel() {
        openMainScreen()
        watch.setCharging(true)
        waitFor { IncomingPhoneService.isWearCharging() }
        // Charging goes on and then off, so the false read next is a reported change and not the
        // starting value.
        watch.setCharging(false)
        waitFor { !IncomingPhoneService.isWearCharging() }
        val (playlist, files) = queuePlaylist(30_000)
        val fragment = openTransferTab()
        waitFor { rows(fragment).size == 2 }

        // The switch writes its setting at once.
        fragment.requireView().findViewById<View>(R.id.transferSwitch).performClick()
        assertTrue(Prefs.getBoolean("prefs_settings_transfer", false))
        assertEquals("branoro.de.wearmedia.action.ACTION_TRANSFER_START", deliver(tap(fragment, R.id.transferStartButton)))
        waitFor(20) { rows(fragment).all { it.copyStatus == "DONE" } }
        assertEquals(listOf("DONE", "DONE"), rows(fragment).map { it.copyStatus })
        assertArrayEquals(files[0].readBytes(), File(watch.storageDir, "Music/WearMedia/Playlist/${playlist.title}/${files[0].name}").readBytes())
    }

    /** Stop while a song is on its way leaves its row INTERRUPTED, and the watch keeps no part of it. */
    @Test
    fun stopMidwayLeavesTheRowInterrupted() {
        openMainScreen()
        watch.setCharging(true)
        waitFor { IncomingPhoneService.isWearCharging() }
        // 64 shl 20 = 64 MiB, large enough that the copy is still running when Stop is tapped.
        val (playlist, files) = queuePlaylist(64 shl 20)
        val fragment = openTransferTab()
        waitFor { rows(fragment).size == 2 }
        deliver(tap(fragment, R.id.transferStartButton))
        val onWatch = File(watch.storageDir, "Music/WearMedia/Playlist/${playlist.title}")
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 s until a non-empty .part file shows that bytes have reached the
        // watch; after the deadline the test goes on regardless.
        while (onWatch.listFiles().orEmpty().none { it.name.endsWith(".part") && it.length() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(1)

        assertEquals("branoro.de.wearmedia.action.ACTION_TRANSFER_STOP", deliver(tap(fragment, R.id.transferStopButton)))
        // The song row and the playlist row both turn INTERRUPTED.
        waitFor { rows(fragment).all { it.copyStatus == "INTERRUPTED" } }
        assertEquals(listOf("INTERRUPTED", "INTERRUPTED"), rows(fragment).map { it.copyStatus })
        // Start is visible again, so the transfer can be restarted.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.transferStartButton).visibility)
        // The partly written file is removed some time after Stop, not at once.
        waitFor { onWatch.list().orEmpty().isEmpty() }
        assertEquals(emptyList<String>(), onWatch.list().orEmpty().toList())
    }

    /** With the switch on, a song that can no longer be read ends its copy over the channel: the rows are INTERRUPTED, not left in progress. */
    @Test
    fun channelCopyOfAnUnreadableSongLeavesTheRowsInterrupted() {
        openMainScreen()
        val (_, files) = queuePlaylist(30_000)
        // The file is deleted after queueing, so the row points to a path that no longer exists
        // when the copy starts.
        files[0].delete()
        val fragment = openTransferTab()
        waitFor { rows(fragment).size == 2 }

        fragment.requireView().findViewById<View>(R.id.transferSwitch).performClick()
        deliver(tap(fragment, R.id.transferStartButton))
        waitFor { rows(fragment).all { it.copyStatus == "INTERRUPTED" } }
        assertEquals(listOf("INTERRUPTED", "INTERRUPTED"), rows(fragment).map { it.copyStatus })
    }

    /** With the switch on, Stop while a song is on its way over the channel ends that copy too: the watch keeps no part of it. */
    @Test
    fun stopMidwayOverAChannelEndsTheCopy() {
        openMainScreen()
        val (playlist, _) = queuePlaylist(64 shl 20)
        val fragment = openTransferTab()
        waitFor { rows(fragment).size == 2 }
        fragment.requireView().findViewById<View>(R.id.transferSwitch).performClick()
        deliver(tap(fragment, R.id.transferStartButton))
        val onWatch = File(watch.storageDir, "Music/WearMedia/Playlist/${playlist.title}")
        // The same wait as in stopMidwayLeavesTheRowInterrupted: up to 10 s for the first bytes on
        // the watch.
        val deadline = System.currentTimeMillis() + 10_000
        while (onWatch.listFiles().orEmpty().none { it.name.endsWith(".part") && it.length() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(1)

        assertEquals("branoro.de.wearmedia.action.ACTION_TRANSFER_STOP", deliver(tap(fragment, R.id.transferStopButton)))
        waitFor { onWatch.list().orEmpty().isEmpty() && rows(fragment).all { it.copyStatus == "INTERRUPTED" } }
        assertEquals(emptyList<String>(), onWatch.list().orEmpty().toList())
        assertEquals(listOf("INTERRUPTED", "INTERRUPTED"), rows(fragment).map { it.copyStatus })
    }

    /** J13: the add button's source dialog, still open when the activity is recreated (a rotation), closes instead of crashing it. */
    @Test
    fun addSourceDialogClosesWhenTheActivityIsRecreated() {
        // Watch mode outlives the activity; its starting value is restored at the end.
        val watchMode = MainMobileActivity.isWatchMode()
        val controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        activity = controller.get()
        // No phone service is started here; the dialog needs only the tab.
        openTransferTab().requireView().findViewById<View>(R.id.transferAddButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChooseSourceDialog })
        // recreate() rebuilds the activity as a rotation would; the dialog must not come back with
        // it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is ChooseSourceDialog })
        if (MainMobileActivity.isWatchMode() != watchMode) controller.get().findViewById<View>(R.id.mainPhoneWatchButton).performClick()
    }
}
