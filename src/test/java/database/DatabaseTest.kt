/*
 * Round-trips rows through the Database DAOs and lookup helpers for songs, playlists, transfer
 * rows and played media. Each test inserts a row, finds it again by path, title, group or value,
 * and then checks the empty case: a deleted path, a missing title or a row marked done.
 */
package database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import app.media2.TransferMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.offMain

/**
 * The plain Application replaces the app's own, so the app's startup does not run for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread, as the app's callers know: run the DAO calls off it. */

    @Test
    fun songIsStoredInItsPlaylistAndFoundByPath() = offMain {
        Database.songDao(context).insertSong(Song(title = "Intro", artist = "Band", playlistId = 1, path = "/music/intro.mp3"))
        assertEquals(listOf("Intro"), Database.getPlaylistSongs(context, 1).map { it.title })
        assertEquals("Band", Database.songDao(context).getTrackByPath("/music/intro.mp3")!!.artist)
        Database.songDao(context).deleteByPath("/music/intro.mp3")
        assertNull(Database.songDao(context).getTrackByPath("/music/intro.mp3"))
    }

    @Test
    fun playlistIsFoundByTitleAndMissingTitleGivesMinusOne() = offMain {
        val id = Database.playlistDao(context).insert(Playlist(id = 10, title = "Road trip")).toInt()
        assertEquals(id, Database.findPlaylistId(context, "Road trip"))
        assertEquals(-1, Database.findPlaylistId(context, "No such list"))
    }

    @Test
    fun pendingTransferRowIsFoundUntilDone() = offMain {
        val dao = Database.transferMediaDao(context)
        // The insert returns the new row's id, which the pending lookup must give back.
        val id = dao.insert(TransferMedia(groupId = 3, isGroupItem = 0, fileName = "a.mp3", copyStatus = "PENDING"))
        val row = dao.getFirstPendingInGroup(3)!!
        assertEquals(id, row.id)
        // Only the status changes; the row stays, but once it is DONE the group has no pending
        // row, so the lookup returns null.
        dao.update(row.copy(copyStatus = "DONE"))
        assertNull(dao.getFirstPendingInGroup(3))
    }

    @Test
    fun playedMediaIsFoundByValue() = offMain {
        Database.playedMediaDao(context).insert(PlayedMedia(type = "album", value = "Blue", title = "Blue"))
        assertEquals("album", Database.playedMediaDao(context).findByValue("Blue")!!.type)
    }
}
