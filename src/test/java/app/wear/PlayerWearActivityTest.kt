package app.wear

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.ui.CardDetailBinding
import androidx.recyclerview.widget.RecyclerView
import app.media2.Song
import app.media2.StreamPlaylist
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import database.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import testing.offMain
import testing.musicService
import testing.waitFor
import branoro.de.corelibrary.musicplayer.FakeMediaStore
import branoro.de.corelibrary.musicplayer.MusicServiceTest
import branoro.de.corelibrary.musicplayer.services.MusicService
import playback.addMediaItem

@RunWith(RobolectricTestRunner::class)
class PlayerWearActivityTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /** The host starts the screen from one of its activities. */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Starts the screen as the host does, waits for its list, and gives its rows (title, sub). */
    private fun open(type: String, path: String, startPlayer: Boolean = false): Pair<RecyclerView, List<String>> {
        PlayerWearActivity.start(host, type, path, startPlayer)
        // The intent start() handed to the host, so the screen gets exactly the extras the host
        // would send.
        val activity = Robolectric.buildActivity(PlayerWearActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Up to 100 rounds of 20 ms looper time plus 20 ms real sleep (about 4 s), so that work on
        // other threads can fill the list.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(20)
        }
        // Lets the rows lay out and bind. Until then, findViewHolderForAdapterPosition gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val titles = (0 until list.adapter!!.itemCount).map {
            CardDetailBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).titleText.text.toString()
        }
        return list to titles
    }

    private fun tap(list: RecyclerView, row: Int): Intent {
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Robolectric hands out the oldest service start not yet taken. Earlier starts must
        // already have been taken for this to be the tap's intent.
        return shadowOf(app).nextStartedService
    }

    /**
     * J15: a tap on a row of the current playlist (queued by the app's INIT), or of the folder of a
     * file played from the phone's folder browser, sends PLAYPOS and the service plays that row.
     */
    @Test
    fun folderAndPlaylistRowsPlayTheTappedSongInTheMusicService() {
        val service = musicService()
        // The device songs (playlist 1, the current one) on MediaStore, stored in another order than their artists'.
        val device = listOf("Nachtzug" to "Zora", "Morgenlicht" to "Anton").map { (title, artist) ->
            Song(title = title, artist = artist, dateAdded = 1, playlistId = 1, path = File(MusicServiceTest.musicDir(), "$title.wav").apply { writeText("x") }.path)
        }
        // Database calls are run off the main thread.
        offMain { device.forEach { Database.songDao(app).insertSong(it) } }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        // A new process has nothing queued, so INIT queues the current playlist.
        MusicService::class.java.getDeclaredField("songs").apply { isAccessible = true }.set(null, emptyList<Song>())
        service.withIntent(Intent("branoro.de.corelibrary.musicplayer.action.INIT")).startCommand(0, 1)
        // INIT has queued the playlist once a current song exists.
        waitFor { MusicService.currentSong() != null }
        val (playlist, playlistTitles) = open("TYPE_PLAYLIST", "")
        val playPos = tap(playlist, 0)
        assertEquals("branoro.de.corelibrary.musicplayer.action.PLAYPOS", playPos.action)
        // Robolectric does not deliver service starts itself, so the intent is passed on by hand.
        service.withIntent(playPos).startCommand(0, 1)
        // Row 0 in the screen's order, which is not the insertion order.
        assertEquals(playlistTitles[0], MusicService.currentSong()!!.title)
        // The music folder is shared by every test, and FakeMediaStore lists each file in it.
        // Leaving these files would add songs to other tests.
        device.forEach { File(it.path).delete() }

        // A file not known as a song is listed (and queued) under its name.
        val dir = File(app.filesDir, "wearFolder").apply { mkdirs() }
        val paths = listOf("one.mp3", "two.mp3", "three.mp3").map { File(dir, it).apply { writeText("x") }.absolutePath }
        // Only two of the three files become songs. The third exists only as a file.
        offMain { paths.take(2).forEachIndexed { i, p -> Database.songDao(app).insertSong(Song(mediaStoreId = 900L + i, title = "Folder song $i", playlistId = 1, path = p)) } }
        host.addMediaItem(paths[2])
        // Delivers the start that addMediaItem sent, which makes the third file the current song.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        waitFor { MusicService.currentSong()?.path == paths[2] }
        val (folder, folderTitles) = open("TYPE_FOLDER", dir.absolutePath)
        // Sorted because the folder's row order is not part of what is checked.
        assertEquals(listOf("Folder song 0", "Folder song 1", "three.mp3"), folderTitles.sorted())
        // The row is found by its title, so the order does not matter.
        service.withIntent(tap(folder, folderTitles.indexOf("Folder song 1"))).startCommand(0, 1)
        assertEquals("Folder song 1", MusicService.currentSong()!!.title)
    }

    /** J15: stored streams and a URL list file: a tap plays the stream; START_PLAYER opens the stream player. */
    @Test
    fun streamRowsPlayTheStreamAndOpenThePlayer() {
        offMain {
            Database.streamPlaylistDao(app).insert(StreamPlaylist(name = "Radio One", url = "http://one.example/live", playlistId = 4711, playlistName = "Radios"))
            Database.streamPlaylistDao(app).insert(StreamPlaylist(name = "Radio Two", url = "http://two.example/live", playlistId = 4711, playlistName = "Radios"))
        }
        val (streams, streamTitles) = open("TYPE_STREAM_PLAYLIST", "4711", startPlayer = true)
        // A stream's row title is its URL, not its name.
        assertEquals(listOf("http://one.example/live", "http://two.example/live"), streamTitles)
        val play = tap(streams, 1)
        assertEquals(Database.ACTION_PLAY_STREAM, play.action)
        val stream = play.getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist
        assertEquals("Radio Two" to "http://two.example/live", stream.name to stream.url)
        // START_PLAYER was set, so the tap also opens the stream player.
        assertEquals(PlayerStreamActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The "#" line is not listed. On the URL line, the text after "#" becomes the stream's
        // name and is not part of its title.
        val file = File(app.filesDir, "radios.txt").apply { writeText("# my radios\nhttp://three.example/live#Radio Three\n") }
        val (fileList, fileTitles) = open("TYPE_STREAM_FILE", file.absolutePath)
        assertEquals(listOf("http://three.example/live"), fileTitles)
        assertEquals("Radio Three", (tap(fileList, 0).getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist).name)
    }
}
