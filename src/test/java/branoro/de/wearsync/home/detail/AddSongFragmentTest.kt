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
        val id = 7101
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Add list"))
            Database.songDao(app).insertSong(Song(title = "Quokka Sunrise", playlistId = 1, path = "/music/quokka.mp3"))
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val detail = openDetail(activity, PlayedMedia(type = "playlist", value = "$id", title = "Add list"))
        detail.requireView().findViewById<android.view.View>(R.id.detailFab).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as AddSongFragment
        fragment.requireView().findViewById<EditText>(R.id.addSongSearchEditText).setText("okka Sun")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.addSongRecyclerView)
        waitFor { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Quokka Sunrise", row.findViewById<android.widget.TextView>(R.id.addSongTitleTextView).text.toString())
        row.findViewById<android.view.View>(R.id.addSongImageView).performClick()
        waitFor { offMain { Database.getPlaylistSongs(app, id) }.isNotEmpty() }
        assertEquals(listOf("/music/quokka.mp3"), offMain { Database.getPlaylistSongs(app, id) }.map { it.path })
    }
}
