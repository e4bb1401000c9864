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
        val activity = Robolectric.buildActivity(PlayerWearActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val titles = (0 until list.adapter!!.itemCount).map {
            CardDetailBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).titleText.text.toString()
        }
        return list to titles
    }

    private fun tap(list: RecyclerView, row: Int): Intent {
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return shadowOf(app).nextStartedService
    }

    /** J15: a folder's songs and the current playlist's songs: a tap sends PLAYPOS with the row. */
    @Test
    fun folderAndPlaylistRowsPlayTheirPositionInTheMusicService() {
        val dir = File(app.filesDir, "wearFolder").apply { mkdirs() }
        val paths = listOf("one.mp3", "two.mp3", "three.mp3").map { File(dir, it).apply { writeText("x") }.absolutePath }
        offMain {
            // The device songs (playlist 1) are found by path; the current playlist holds them too.
            for (list in setOf(1, Database.config(app).getCurrentPlaylist()))
                paths.forEachIndexed { i, p -> Database.songDao(app).insertSong(Song(mediaStoreId = 900L + i, title = "Folder song $i", playlistId = list, path = p)) }
        }
        val (folder, folderTitles) = open("TYPE_FOLDER", dir.absolutePath)
        assertEquals(listOf("Folder song 0", "Folder song 1", "Folder song 2"), folderTitles.sorted())
        val row = folderTitles.indexOf("Folder song 2")
        val playPos = tap(folder, row)
        assertEquals("branoro.de.corelibrary.musicplayer.action.PLAYPOS", playPos.action)
        assertEquals(row, playPos.getIntExtra("song_position", -1))

        val (playlist, playlistTitles) = open("TYPE_PLAYLIST", "")
        val inPlaylist = playlistTitles.indexOf("Folder song 1")
        assertEquals(inPlaylist, tap(playlist, inPlaylist).getIntExtra("song_position", -1))
    }

    /** J15: stored streams and a URL list file: a tap plays the stream; START_PLAYER opens the stream player. */
    @Test
    fun streamRowsPlayTheStreamAndOpenThePlayer() {
        offMain {
            Database.streamPlaylistDao(app).insert(StreamPlaylist(name = "Radio One", url = "http://one.example/live", playlistId = 4711, playlistName = "Radios"))
            Database.streamPlaylistDao(app).insert(StreamPlaylist(name = "Radio Two", url = "http://two.example/live", playlistId = 4711, playlistName = "Radios"))
        }
        val (streams, streamTitles) = open("TYPE_STREAM_PLAYLIST", "4711", startPlayer = true)
        assertEquals(listOf("http://one.example/live", "http://two.example/live"), streamTitles)
        val play = tap(streams, 1)
        assertEquals(Database.ACTION_PLAY_STREAM, play.action)
        val stream = play.getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist
        assertEquals("Radio Two" to "http://two.example/live", stream.name to stream.url)
        assertEquals(PlayerStreamActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val file = File(app.filesDir, "radios.txt").apply { writeText("# my radios\nhttp://three.example/live#Radio Three\n") }
        val (fileList, fileTitles) = open("TYPE_STREAM_FILE", file.absolutePath)
        assertEquals(listOf("http://three.example/live"), fileTitles)
        assertEquals("Radio Three", (tap(fileList, 0).getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist).name)
    }
}
