/*
 * Robolectric tests check the home tab's list of sections. Each test builds MainMobileActivity and
 * waits until the home RecyclerView holds more than one item. It then lays the list out by hand at
 * 1080 by 20000 pixels so every section has a view, and reads the shown texts. One test checks
 * section headlines and values taken from inserted songs. The other inserts 25 genre rows and
 * scrolls a nested small-cell list, checking that recycled cells never carry a picture into a
 * genre cell; it removes its rows in finally.
 */
package branoro.de.wearsync.home.fragment

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media2.PlayedMedia
import app.media2.Song
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import database.Database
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
import testing.waitFor
import testing.offMain
import testing.texts

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the main screen and lays its home list out tall enough to show every section. */
    private fun openHomeList(): RecyclerView {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.homeRecyclerView)
        // Waits until the adapter holds more than one item before layout.
        waitFor(5) { list.adapter!!.itemCount > 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // No window drives layout here, so the list is measured and laid out by hand, tall enough
        // for every section to get a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /** J5: the home tab builds its sections from the songs in the database. */
    @Test
    fun homeShowsSectionsWithTheStoredSongs() {
        offMain {
            Database.songDao(app).insertSong(Song(title = "Home A", artist = "Home Artist", album = "Home Album", genre = "Jazz", year = 2001, playlistId = 1, path = "/music/home_a.mp3"))
            Database.songDao(app).insertSong(Song(title = "Home B", artist = "Home Artist 2", album = "Home Album 2", genre = "Podcast", year = 2002, playlistId = 1, path = "/music/home_b.mp3"))
        }
        val list = openHomeList()
        val shown = texts(list)
        // Prints the shown texts to help read a failure.
        println("HOME: $shown")
        // containsAll checks presence only, not order.
        assertTrue(shown.containsAll(listOf(app.getString(R.string.home_headline), app.getString(R.string.home_favorite_songs),
            app.getString(R.string.home_all_podcasts), app.getString(R.string.home_all_genre), "Home Artist", "Jazz", "Home Album 2")))
    }

    /** J5: scrolling a section reuses its small cells; a genre cell shows no picture of the item the cell showed before. */
    @Test
    fun reusedSmallCellsShowNoEarlierPictureOnGenres() {
        // 10..34 yields 25 genre names, more than the small list can show at once, so scrolling
        // must reuse cells.
        val genres = (10..34).map { "Home genre $it" }
        // Records whether row "2" existed before, so cleanup only deletes the favourites row if
        // this test added it.
        val hadFavourites = offMain { Database.playedMediaDao(app).findByValue("2") } != null
        offMain {
            genres.forEach { Database.playedMediaDao(app).insert(PlayedMedia(type = "genre", value = it, title = it)) }
            // Played last, so the favourites cell, with its fixed icon, comes first in "Recently played".
            Database.playedMediaDao(app).insert(PlayedMedia(type = "playlist", value = "2", title = "Favourites"))
        }
        try {
            val list = openHomeList()
            // The section is the first child whose texts include the recently played headline.
            val section = (0 until list.childCount).map { list.getChildAt(it) }.first { app.getString(R.string.home_recently_played) in texts(it) }
            val cells = section.findViewById<RecyclerView>(R.id.startParentSmallRecyclerView)
            val pictured = ArrayList<String>()
            // Runs once per genre: it collects each attached genre cell whose image has a
            // drawable, then scrolls by one cell width so recycled cells get rebound to later
            // items.
            repeat(genres.size) {
                (0 until cells.childCount).map { cells.getChildAt(it) }
                    .filter { cell -> texts(cell).any { it in genres } && cell.findViewById<ImageView>(R.id.childSmallImageView).drawable != null }
                    .forEach { pictured.add(texts(it).first()) }
                cells.scrollBy(cells.getChildAt(0).width, 0)
            }
            // An empty list means no genre cell ever showed a picture.
            assertEquals(emptyList<String>(), pictured)
        } finally {
            // Cleanup runs even when an assertion fails, so later tests see the played-media table
            // as it was.
            offMain {
                genres.forEach { Database.playedMediaDao(app).deleteByValue(it) }
                if (!hadFavourites) Database.playedMediaDao(app).deleteByValue("2")
            }
        }
    }
}
