/*
 * Drives MusicService through its start intents, using a fake MediaStore and real WAV files in a
 * shared temp folder. FakeMediaStore answers queries from whatever files sit in musicDir, and
 * writeWav fills that folder. StateCounter counts the FlagHolder events the service posts on the
 * default EventBus, so setup can wait for each step. The @Before method stops the player with
 * FINISH, sends INIT and waits for a state, then queues playlist 1 from a.wav and waits again. The
 * tests rely on that order and on the service then playing.
 */
package branoro.de.corelibrary.musicplayer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import app.databinding.DialogOkFragmentBinding
import app.ui2.ButtonDialogFragment
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import database.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.widget.TextView
import app.media2.FlagHolder
import app.media2.PlayedMedia
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import testing.offMain
import testing.waitFor

/** MediaStore as the device would have it: one row per WAV file in the Music folder; no genres. */
class FakeMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Rows are built on each query from the folder's files, so a file written before the query
     * shows up without being registered anywhere.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // A genres query gets a cursor with the requested columns and no rows.
        if ("genres" in uri.path!!) return cursor
        // Sorting by name keeps ids stable across queries: while only a.wav and b.wav exist, a.wav
        // is 9000 and b.wav is 9001.
        val files = MusicServiceTest.musicDir().listFiles()!!.sortedBy { it.name }
        files.forEachIndexed { i, file ->
            if (args != null && file.path !in args) return@forEachIndexed
            val row = mapOf("_id" to 9000L + i, "title" to "Song ${file.nameWithoutExtension}",
                "artist" to "Artist ${file.nameWithoutExtension}", "_data" to file.path, "duration" to 1000,
                "_size" to file.length(), "album" to "Album", "album_id" to 1L, "year" to 2020, "track" to "1")
            // Requested columns that are not in the row map come back as null.
            cursor.addRow(projection!!.map { row[it] })
        }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Counts the playing states MusicService posts. */
class StateCounter {
    /**
     * Setup resets this to zero once it has seen a state, so the next wait needs a fresh post.
     */
    var count = 0
    @Subscribe
    fun on(state: FlagHolder) { count++ }
}

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    companion object {
        /** The same folder in every test: the service keeps its queue for the life of the process (here the JVM). */
        fun musicDir() = File(System.getProperty("java.io.tmpdir"), "t6-device-music").apply { mkdirs() }

        /** A valid mono 8 kHz 16-bit WAV of [samples] samples. */
        fun writeWav(file: File, samples: Int) {
            // 16-bit mono means two bytes per sample, so 800 samples give 1600 data bytes and a
            // 1644-byte file.
            val data = samples * 2
            val b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            // The RIFF size counts everything after its own field: the remaining 36 header bytes
            // plus the data.
            b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
            b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
                .putShort(2).putShort(16)
            b.put("data".toByteArray()).putInt(data)
            // Each sample is its index times 300, narrowed to Short, so large values wrap around.
            repeat(samples) { b.putShort((it * 300).toShort()) }
            file.writeBytes(b.array())
        }
    }

    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    private val prefix = "branoro.de.corelibrary.musicplayer.action."
    private lateinit var service: ServiceController<MusicService>

    /** Two songs on the device storage, known to MediaStore and playable by MediaPlayer; a stopped player; INIT queues them. */
    @Before
    fun songsOnTheDevice() {
        for (name in listOf("a", "b")) {
            val file = File(musicDir(), "$name.wav")
            writeWav(file, 800)
            // Without this entry ShadowMediaPlayer cannot prepare the file; it reports 1000 ms,
            // the same duration the fake MediaStore gives.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        // The provider is registered under the authority MediaStore URIs use, so the app's
        // MediaStore queries reach FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // FINISH comes first, so each test starts from a stopped player whatever an earlier test
        // left running.
        service = Robolectric.buildService(MusicService::class.java, Intent(prefix + "FINISH")).create().startCommand(0, 1)
        // The counter is registered before INIT so that no state posted for it is missed.
        val states = StateCounter().also { EventBus.getDefault().register(it) }
        val untilState = {
            waitFor { states.count > 0 }
            states.count = 0
        }
        service.withIntent(Intent(prefix + "INIT")).startCommand(0, 1)
        untilState()
        // Other tests leave their own queue in the service: play the device songs' playlist from a, in order.
        Database.config(app).setShuffleEnabled(false)
        Database.playMedia(app, 0, PlayedMedia(type = "playlist", value = "1", songPath = File(musicDir(), "a.wav").path))
        // Only the last intent the app started is delivered, the one playMedia sent; if nothing
        // was started, last() throws and setup fails.
        service.withIntent(generateSequence { shadowOf(app).nextStartedService }.last()).startCommand(0, 1)
        untilState()
        // Unregistering stops this counter from picking up states posted later in the test.
        EventBus.getDefault().unregister(states)
    }

    private fun send(action: String) {
        service.withIntent(Intent(prefix + action)).startCommand(0, 2)
        // Idling runs whatever the command posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The service plays the device songs INIT stored in playlist 1; play/pause and next/previous act on them. */
    @Test
    fun playsPausesAndSkipsTheDeviceSongs() {
        val paths = offMain { Database.getPlaylistSongs(app, 1).map { it.path } }
        // containsAll is used rather than equality, since the playlist may hold more than the two
        // device songs.
        assertTrue(paths.containsAll(musicDir().listFiles()!!.map { it.path }))
        val first = MusicService.currentSong()!!.title
        // With exactly two songs, NEXT must move to the other one and PREVIOUS must come back to
        // the first.
        val other = if (first == "Song a") "Song b" else "Song a"
        assertTrue(MusicService.isPlaying())
        send("PLAYPAUSE")
        assertFalse(MusicService.isPlaying())
        send("PLAYPAUSE")
        assertTrue(MusicService.isPlaying())
        send("NEXT")
        assertEquals(other, MusicService.currentSong()!!.title)
        assertTrue(MusicService.isPlaying())
        send("PREVIOUS")
        assertEquals(first, MusicService.currentSong()!!.title)
        assertTrue(MusicService.isPlaying())
    }

    /** J4: the mini player shows the current song, sends PLAYPAUSE, toggles it in favourites and opens the player past the unfilled ad. */
    @Test
    fun miniPlayerShowsTogglesAndOpensThePlayer() {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        assertEquals(MusicService.currentSong()!!.title, activity.findViewById<TextView>(R.id.miniSecondLine).text.toString())
        // Drains the services started while the activity was set up, so the next one read comes
        // from the click.
        generateSequence { shadowOf(app).nextStartedService }.toList()

        activity.findViewById<android.view.View>(R.id.miniPlayPauseButton).performClick()
        assertEquals(prefix + "PLAYPAUSE", shadowOf(app).nextStartedService.action)

        val song = MusicService.currentSong()!!
        // A song counts as a favourite when playlist 2 holds a row with its MediaStore id.
        val stored = { offMain { Database.songDao(app).getByMediaStoreId(song.mediaStoreId).any { it.playlistId == 2 } } }
        // The first click is expected to add the song and the second to remove it again.
        for (expected in listOf(true, false)) {
            activity.findViewById<android.view.View>(R.id.miniFavoriteCardView).performClick()
            waitFor(5) { stored() == expected }
            assertEquals(expected, stored())
        }
        send("NEXT")
        assertEquals(MusicService.currentSong()!!.title, activity.findViewById<TextView>(R.id.miniSecondLine).text.toString())

        activity.findViewById<android.view.View>(R.id.miniPlayer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the fragment under this tag is not a ButtonDialogFragment.
        val dialog = activity.supportFragmentManager.findFragmentByTag("customDialogFragment") as ButtonDialogFragment
        DialogOkFragmentBinding.bind(dialog.requireView()).okButton.performClick()
        assertEquals(PlayerPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
