/*
 * Robolectric tests check the library tab. openLibrary inserts three songs whose names start with
 * "Lib ", builds MainMobileActivity, selects the library bottom-navigation item and sets the
 * ViewPager2 page, settling after each step. Tabs are found with find over the fragments helper's
 * result. shown lays a tab's list out and keeps only "Lib " texts, so other rows in the shared
 * database cannot change the comparison. The tests cover list order, sorting chosen by menu row
 * index, repaints after a new song, navigation from an album tap, and creating a playlist from the
 * playlist tab.
 */
package branoro.de.wearsync.home.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.artist.AlbumFragment
import app.artist.ArtistFragment
import app.artist.PodcastFragment
import app.media2.PlayedMedia
import app.media2.Song
import app.ui2.ContextMenuFragment
import app.ui2.CreatePlaylistDialog
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import testing.waitFor
import testing.offMain
import testing.texts
import testing.views
import testing.fragments

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by openLibrary, which every test must call before find, pickFromMenu or the controller
     * are used.
     */
    private lateinit var activity: MainMobileActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainMobileActivity>

    /**
     * Returns the first fragment of type T; it throws if that tab has not been created yet.
     */
    private inline fun <reified T : Fragment> find(): T =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().first()

    /** Lets the app's worker threads and Room's queries finish and the screen catch up. */
    private fun settle(until: () -> Boolean = { false }) = waitFor(3, until)

    /** The texts of the (only) list in a tab, with the names of this test's songs only. */
    private fun shown(tab: Fragment): List<String> {
        // Reads the first RecyclerView found in the tab's views.
        val list = views(tab.requireView()).filterIsInstance<RecyclerView>().first()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // The "Lib " prefix keeps only this test's names.
        return texts(list).filter { it.startsWith("Lib ") }
    }

    private fun openLibrary(tab: Int) {
        offMain {
            // The dateAdded values 300, 100 and 200 make newest-first order Lib 1, Lib 3, Lib 2,
            // that is artists Beta, Gamma, Alpha; only Lib 1 is a podcast.
            Database.songDao(app).insertSong(Song(title = "Lib 1", artist = "Lib Beta", album = "Lib Blue", genre = "Podcast", dateAdded = 300, playlistId = 1, path = "/music/lib1.mp3"))
            Database.songDao(app).insertSong(Song(title = "Lib 2", artist = "Lib Alpha", album = "Lib Red", genre = "Rock", dateAdded = 100, playlistId = 1, path = "/music/lib2.mp3"))
            Database.songDao(app).insertSong(Song(title = "Lib 3", artist = "Lib Gamma", album = "Lib Green", genre = "Rock", dateAdded = 200, playlistId = 1, path = "/music/lib3.mp3"))
        }
        controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).selectedItemId = R.id.library
        settle()
        // Setting the pager page is what creates that tab's fragment, so find can return it after
        // settling.
        find<LibraryFragment>().requireView().findViewById<ViewPager2>(R.id.libraryViewPager).currentItem = tab
        settle()
    }

    /** J6: the artist, album and podcast tabs list the stored songs' items; a tap on an album opens its detail. */
    @Test
    fun tabsListTheStoredItemsAndAnAlbumTapOpensItsDetail() {
        openLibrary(3)
        // Polls until the album tab shows rows before the three tabs are read.
        settle { shown(find<AlbumFragment>()).isNotEmpty() }
        assertEquals(listOf("Lib Alpha", "Lib Beta", "Lib Gamma"), shown(find<ArtistFragment>()))
        // Each album row shows its album and then its artist, so the pairs Blue/Beta, Green/Gamma
        // and Red/Alpha appear in album-name order.
        assertEquals(listOf("Lib Blue", "Lib Beta", "Lib Green", "Lib Gamma", "Lib Red", "Lib Alpha"), shown(find<AlbumFragment>()))
        assertEquals(listOf("Lib Beta"), shown(find<PodcastFragment>()))
        val albums = find<AlbumFragment>().requireView().findViewById<RecyclerView>(R.id.albumRecyclerView)
        val row = (0 until albums.childCount).map { albums.getChildAt(it) }.first { "Lib Green" in texts(it) }
        // The nav controller is taken before the click so the destination can be read after it.
        val nav = find<LibraryFragment>().findNavController()
        row.performClick()
        settle()
        assertEquals(R.id.detailFragment, nav.currentDestination!!.id)
        // The detail's argument carries the album name as its value.
        assertEquals("Lib Green", (nav.currentBackStackEntry!!.arguments!!.get("EXTRA_PLAYED_MEDIA") as PlayedMedia).value)
    }

    /**
     * Clicks the menu row at a child index, so the menu list is laid out first, tall enough for
     * its rows to be attached.
     */
    private fun pickFromMenu(index: Int) {
        find<LibraryFragment>().requireView().findViewById<View>(R.id.libraryMenuImageView).performClick()
        settle()
        val menu = fragments(activity.supportFragmentManager).filterIsInstance<ContextMenuFragment>().first()
        val list = views(menu.requireView()).filterIsInstance<RecyclerView>().first()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(index).performClick()
        settle()
    }

    /** The sort menu's rules: name descending, date added (newest first), name ascending. */
    @Test
    fun sortMenuOrdersTheArtists() {
        openLibrary(3)
        settle { shown(find<ArtistFragment>()).isNotEmpty() }
        pickFromMenu(2)
        // Each pick is awaited through the first name it should bring to the top.
        settle { shown(find<ArtistFragment>()).first() == "Lib Gamma" }
        assertEquals(listOf("Lib Gamma", "Lib Beta", "Lib Alpha"), shown(find<ArtistFragment>()))
        pickFromMenu(0)
        settle { shown(find<ArtistFragment>()).first() == "Lib Beta" }
        assertEquals(listOf("Lib Beta", "Lib Gamma", "Lib Alpha"), shown(find<ArtistFragment>()))
        pickFromMenu(1)
        settle { shown(find<ArtistFragment>()).first() == "Lib Alpha" }
        assertEquals(listOf("Lib Alpha", "Lib Beta", "Lib Gamma"), shown(find<ArtistFragment>()))
    }

    /** Every list that [tab] hands its adapter, as the rows show it, with this test's names only. */
    @Suppress("UNCHECKED_CAST")
    private fun handedLists(tab: Fragment): List<List<String>> {
        val list = views(tab.requireView()).filterIsInstance<RecyclerView>().first()
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val lists = ArrayList<List<String>>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                lists.add((0 until adapter.itemCount).flatMap {
                    val holder = adapter.createViewHolder(list, adapter.getItemViewType(it))
                    adapter.bindViewHolder(holder, it)
                    texts(holder.itemView)
                }.filter { it.startsWith("Lib ") })
            }
        })
        return lists
    }

    /** After the artist, album and podcast tabs are re-sorted, a new song repaints each only in the order picked. */
    @Test
    fun aLibraryChangeAfterResortingKeepsThePickedOrder() {
        openLibrary(3)
        val pager = find<LibraryFragment>().requireView().findViewById<ViewPager2>(R.id.libraryViewPager)
        // Pages 3 to 5 each get menu row 2, which orders by name descending.
        for (tab in 3..5) {
            pager.currentItem = tab
            settle()
            pickFromMenu(2)
        }
        // The observers are registered after sorting, so only repaints caused by the new song are
        // recorded.
        val artists = handedLists(find<ArtistFragment>())
        val albums = handedLists(find<AlbumFragment>())
        val podcasts = handedLists(find<PodcastFragment>())
        try {
            offMain { Database.songDao(app).insertSong(Song(title = "Lib 4", artist = "Lib Delta", album = "Lib Amber", genre = "Podcast", dateAdded = 400, playlistId = 1, path = "/music/lib4.mp3")) }
            // Waits until each of the three tabs has handed over a list containing the new artist.
            settle { listOf(artists, albums, podcasts).all { lists -> lists.any { "Lib Delta" in it } } }
            // Time for any further repaint of the change.
            settle()
            // distinct collapses identical repaints; a single list means every repaint kept
            // name-descending order, which puts Delta between Gamma and Beta.
            assertEquals(listOf(listOf("Lib Gamma", "Lib Delta", "Lib Beta", "Lib Alpha")), artists.distinct())
            // The albums run Red, Green, Blue, Amber, each followed by its artist.
            assertEquals(listOf(listOf("Lib Red", "Lib Alpha", "Lib Green", "Lib Gamma", "Lib Blue", "Lib Beta", "Lib Amber", "Lib Delta")), albums.distinct())
            // Lib 4 is a podcast too, so Delta and Beta are listed, descending.
            assertEquals(listOf(listOf("Lib Delta", "Lib Beta")), podcasts.distinct())
        } finally {
            // Removes Lib 4 even after a failure, so other tests see three library songs.
            offMain { Database.songDao(app).deleteByPath("/music/lib4.mp3") }
        }
    }

    /** J6: the playlist tab's menu creates a playlist; the tab lists it when it next resumes. */
    @Test
    fun playlistTabCreatesAPlaylist() {
        openLibrary(1)
        // Menu row 0 on the playlist page opens CreatePlaylistDialog.
        pickFromMenu(0)
        val dialog = fragments(activity.supportFragmentManager).filterIsInstance<CreatePlaylistDialog>().first()
        CreatePlaylistDialog.getBinding(dialog).editText.setText("Lib Road trip")
        CreatePlaylistDialog.getBinding(dialog).okButton.performClick()
        settle()
        // -1 serves as the not-found marker, and the lookup result replaces it.
        var id = -1
        offMain { id = Database.findPlaylistId(app, "Lib Road trip") }
        assertEquals(true, id != -1)
        // Pausing and resuming the activity triggers the resume that should make the tab list the
        // new playlist.
        controller.pause().resume()
        settle { "Lib Road trip" in shown(find<PlayListFragment>()) }
        assertEquals(listOf("Lib Road trip"), shown(find<PlayListFragment>()))
    }
}
