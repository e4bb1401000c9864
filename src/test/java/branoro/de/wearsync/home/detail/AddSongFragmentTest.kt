/*
 * Tests the song search that a playlist detail's fab opens. Each test writes a playlist and songs
 * into Database inside offMain, opens the detail with openDetail, taps detailFab, and reaches
 * AddSongFragment as the primary navigation fragment of the activity's NavHostFragment. The first
 * test checks that searching by substring and tapping "+" adds a song. The second checks how the
 * preview play button behaves across a pause, more rows and rebinding.
 */
package branoro.de.wearsync.home.detail

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.fragment.AddSongFragment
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
import org.robolectric.shadows.ShadowMediaPlayer
import testing.offMain
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AddSongFragmentTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /** J7b: the detail's fab opens the search; a part of a title finds the song and "+" puts it in the playlist. */
    @Test
    fun searchFindsSongByPartOfTitleAndPlusAddsIt() {
        // The two tests use different playlist ids, 7101 and 7102, so their playlists stay apart.
        val id = 7101
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Add list"))
            // The song's playlistId is 1, not 7101. getPlaylistSongs for 7101 therefore becomes
            // non-empty only through the "+" tap.
            Database.songDao(app).insertSong(Song(title = "Quokka Sunrise", playlistId = 1, path = "/music/quokka.mp3"))
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val detail = openDetail(activity, PlayedMedia(type = "playlist", value = "$id", title = "Add list"))
        detail.requireView().findViewById<android.view.View>(R.id.detailFab).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as AddSongFragment
        // "okka Sun" sits inside "Quokka Sunrise" but is not its start, so the search must match
        // any part of the title.
        fragment.requireView().findViewById<EditText>(R.id.addSongSearchEditText).setText("okka Sun")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.addSongRecyclerView)
        // The row is read only once a view holder is bound at position 0, not just when the item
        // count is 1.
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Quokka Sunrise", row.findViewById<android.widget.TextView>(R.id.addSongTitleTextView).text.toString())
        row.findViewById<android.view.View>(R.id.addSongImageView).performClick()
        waitFor { offMain { Database.getPlaylistSongs(app, id) }.isNotEmpty() }
        assertEquals(listOf("/music/quokka.mp3"), offMain { Database.getPlaylistSongs(app, id) }.map { it.path })
    }

    /**
     * J7b: a row's preview hides its play button; a row reused for another song shows the button,
     * and the screen's pause stops the preview (showing its button) also after more rows were made.
     */
    @Test
    fun previewButtonsOnReusedRowsAndPauseAfterMoreRows() {
        // Every media path reports a 1000 ms duration and a prepare delay of 0, so the preview
        // player can prepare files that do not exist.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val id = 7102
        // The range 10..29 gives 20 paths. In "/music/wombat10.mp3", substring(13, 15) is "10",
        // which makes the title "Wombat 10".
        val paths = (10..29).map { "/music/wombat$it.mp3" }
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Preview list"))
            paths.forEach { Database.songDao(app).insertSong(Song(title = "Wombat ${it.substring(13, 15)}", playlistId = 1, path = it)) }
        }
        // The finally block deletes the 20 songs by path, even when an assert fails.
        try {
            val controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
            val detail = openDetail(controller.get(), PlayedMedia(type = "playlist", value = "$id", title = "Preview list"))
            detail.requireView().findViewById<android.view.View>(R.id.detailFab).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val fragment = host.childFragmentManager.primaryNavigationFragment as AddSongFragment
            val search = fragment.requireView().findViewById<EditText>(R.id.addSongSearchEditText)
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.addSongRecyclerView)
            fun row(position: Int) = list.findViewHolderForAdapterPosition(position)?.itemView
            // A missing row gives the string "null", not a crash, so waitFor simply keeps polling.
            fun title(position: Int) = row(position)?.findViewById<android.widget.TextView>(R.id.addSongTitleTextView)?.text.toString()
            fun play(position: Int) = row(position)!!.findViewById<android.view.View>(R.id.addSongPlayImageView)

            search.setText("Wombat")
            waitFor { list.adapter!!.itemCount == paths.size && row(0) != null }
            // The play view of row 0 is kept so that it can be checked after the pause.
            val playing = play(0)
            playing.performClick()
            assertEquals(android.view.View.GONE, playing.visibility)
            // A taller list makes more rows while the preview plays.
            val before = list.childCount
            // Laying the list out 20000 pixels tall creates more row views while the first preview
            // is still playing.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            assertEquals(true, list.childCount > before)
            controller.pause()
            // Pausing the screen stops the preview and makes the kept button visible again.
            assertEquals(android.view.View.VISIBLE, playing.visibility)
            controller.resume()

            search.setText("Wombat 10")
            // Narrowing the search to one song rebinds position 0 to "Wombat 10".
            waitFor { list.adapter!!.itemCount == 1 && title(0) == "Wombat 10" }
            play(0).performClick()
            assertEquals(android.view.View.GONE, play(0).visibility)
            search.setText("Wombat 11")
            waitFor { title(0) == "Wombat 11" }
            // After the preview of "Wombat 10", position 0 is bound to "Wombat 11", and its button
            // shows instead of staying hidden.
            assertEquals(android.view.View.VISIBLE, play(0).visibility)
        } finally {
            offMain { paths.forEach { Database.songDao(app).deleteByPath(it) } }
        }
    }
}
