/*
 * Robolectric tests drive the detail screen. Each test seeds the database with playlist, song,
 * stream or played-media rows, builds MainMobileActivity and navigates to the detail destination
 * through openDetail with a PlayedMedia argument. It then waits until the DetailAdapter lists the
 * expected rows. From there it taps the screen's play button, a row's button or the options menu,
 * and checks the result in the database, in the recorded started activities and services, or in
 * the adapter. The main looper is idled and waitFor polls because database work and list updates
 * arrive asynchronously. After each test, Koin is stopped so its global context does not carry
 * into the next test.
 */
package branoro.de.wearsync.home.detail

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.home.adapter.DetailAdapter
import app.home.adapter.DetailItemModel
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.fragment.DetailFragment
import com.simplemobiletools.commons.views.MyRecyclerView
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.config.StringResources
import app.media2.StreamPlaylist
import app.media2.TransferMedia
import menu.ContextMenuItem
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import testing.offMain
import testing.waitFor
import testing.musicService
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearsync.home.activity.PlayerStreamActivity

/** Opens [media]'s detail screen as the home tab does, through its action and EXTRA_PLAYED_MEDIA. */
fun openDetail(activity: MainMobileActivity, media: PlayedMedia): Fragment {
    // Idling first runs the main-thread work left over from activity setup, so the nav host and
    // its controller exist before navigate is called.
    shadowOf(Looper.getMainLooper()).idle()
    val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
    // Navigates along the same action the home tab uses, with the media under the
    // EXTRA_PLAYED_MEDIA key; LibraryFragmentTest reads that key back from the back stack entry
    // after an album tap.
    host.navController.navigate(R.id.action_home_to_detail, bundleOf("EXTRA_PLAYED_MEDIA" to media))
    // Idling again lets the navigation commit, so the child manager's primary fragment is the new
    // destination rather than the previous one.
    shadowOf(Looper.getMainLooper()).idle()
    // The not-null assertion fails the test at once if no destination became primary.
    return host.childFragmentManager.primaryNavigationFragment!!
}

@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Robolectric's application, used as the Context for every Database call and string lookup in
     * these tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Looks the adapter up from the given fragment's list on every call instead of caching it, so
     * it follows the fragment that is built when the screen is reopened.
     */
    private fun adapter(fragment: Fragment) =
        fragment.requireView().findViewById<MyRecyclerView>(R.id.detailRecyclerView).adapter as DetailAdapter

    /**
     * Casts every item to the song row model, so it only suits song-based screens such as
     * playlists, albums and podcasts; a stream row would throw ClassCastException.
     */
    private fun titles(fragment: Fragment) =
        adapter(fragment).items().map { (it as DetailItemModel.DetailSongItemModel).song.title }

    /** J7: a playlist of three songs is listed; play records it and opens the player; a reorder is kept. */
    @Test
    fun playlistIsListedPlayedAndReorderIsKept() {
        // The same id is used as the playlist key, as each song's playlistId, and as text in
        // PlayedMedia.value and findByValue.
        val id = 7001
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Detail list"))
            listOf("One", "Two", "Three").forEach {
                // Each song gets a real temporary file, and its path is later compared with the
                // songPath recorded when play starts.
                val file = File.createTempFile("detail", ".mp3")
                Database.songDao(app).insertSong(Song(title = "Detail $it", playlistId = id, path = file.path))
            }
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        // The playlist id travels as text in value; the played-media row written on play is later
        // looked up by this same string.
        val media = PlayedMedia(type = "playlist", value = "$id", title = "Detail list")
        var fragment = openDetail(activity, media)
        assert(fragment is DetailFragment)
        // Rows load asynchronously, so this polls until all three are in the adapter before titles
        // are read in insertion order.
        waitFor { adapter(fragment).itemCount == 3 }
        assertEquals(listOf("Detail One", "Detail Two", "Detail Three"), titles(fragment))

        // On this screen the overview's change button acts as Play: it should record a
        // played-media row for the playlist.
        fragment.requireView().findViewById<android.view.View>(R.id.watchOverviewChangeButton).performClick()
        // Polls because the played-media row is written asynchronously after the tap.
        waitFor { offMain { Database.playedMediaDao(app).findByValue("$id") } != null }
        // The play starts from the first row: its path is what the player is handed.
        assertEquals(offMain { Database.getPlaylistSongs(app, id) }.first().path,
            offMain { Database.playedMediaDao(app).findByValue("$id") }!!.songPath)
        // No ad fills here: the gate's fallback dialog opens the player once confirmed.
        waitFor { activity.supportFragmentManager.fragments.any { it is app.ui2.ButtonDialogFragment } }
        // The confirmation dialog is a fragment of the activity's own manager, not of the nav
        // host's child manager.
        val gate = activity.supportFragmentManager.fragments.first { it is app.ui2.ButtonDialogFragment }
        gate.requireView().findViewById<android.view.View>(R.id.dialogOkButton).performClick()
        // Waits until at least one started activity has been recorded before draining the queue.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // generateSequence keeps taking recorded intents until null, so the player is found even
        // when other activities were started first; component is read null-safely for implicit
        // intents.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        // The failure message lists every activity that was started.
        assert(PlayerPhoneActivity::class.java.name in started) { started.toString() }

        // Drag the last row up one place and drop it, as ItemTouchHelper does.
        adapter(fragment).moveItem(2, 1)
        // Moving index 2 to index 1 turns One, Two, Three into One, Three, Two, which is the order
        // expected in storage once the move is finished.
        adapter(fragment).finishMove()
        // Polls until the stored playlist order matches the drop.
        waitFor { offMain { Database.getPlaylistSongs(app, id) }.map { it.title } == listOf("Detail One", "Detail Three", "Detail Two") }
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Popping and reopening builds a new DetailFragment, so the reopened list shows the order
        // read back from storage, not the old adapter's state.
        host.navController.popBackStack()
        fragment = openDetail(activity, media)
        waitFor { adapter(fragment).itemCount == 3 }
        assertEquals(listOf("Detail One", "Detail Three", "Detail Two"), titles(fragment))
    }

    /** J7: the screen's pause stops a row's preview, also when the list grew by a row while it played. */
    @Test
    fun pauseStopsTheRowPreviewAfterTheListGrew() {
        // Every data source given to the shadow player reports a 1000 ms duration and no
        // preparation delay, so a row preview can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val id = 7003
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Preview list"))
            Database.songDao(app).insertSong(Song(title = "Preview one", playlistId = id, path = File.createTempFile("preview", ".mp3").path))
        }
        val controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
        val fragment = openDetail(controller.get(), PlayedMedia(type = "playlist", value = "$id", title = "Preview list"))
        val list = fragment.requireView().findViewById<MyRecyclerView>(R.id.detailRecyclerView)
        // Waits until row 0 has a bound view holder before its play view is looked up.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The reference to this play view is kept across the insert, so the final check is on the
        // very view that started the preview.
        val play = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.detailPlayImageView)
        play.performClick()
        // While the preview plays, its play view is disabled.
        assertEquals(false, play.isEnabled)
        // A second song for the same playlist arrives while the first row's preview is playing.
        offMain { Database.songDao(app).insertSong(Song(title = "Preview two", playlistId = id, path = File.createTempFile("preview", ".mp3").path)) }
        waitFor { adapter(fragment).itemCount == 2 }
        // The list is measured and laid out by hand, 1080 by 20000 pixels, so both rows get
        // attached child views.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Both rows are attached, so the added row has been bound too.
        assertEquals(2, list.childCount)
        // Pausing the activity pauses the screen; that must re-enable the original row's play
        // view.
        controller.pause()
        assertEquals(true, play.isEnabled)
        controller.resume()
    }

    /** Picks [id] from the detail's own options menu, as a tap on that row does. */
    private fun pickMenu(activity: MainMobileActivity, fragment: Fragment, id: Int) {
        // The menu icon shows the context menu fragment that is looked up below by its tag.
        fragment.requireView().findViewById<android.view.View>(R.id.detailMenuImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.supportFragmentManager.findFragmentByTag("ContextMenuRecyclerFragment") as app.ui2.ContextMenuFragment
        // Calls onSelected directly with an item carrying the wanted id and zeros for its other
        // two values, which stands in for tapping the menu row.
        menu.onSelected.invoke(ContextMenuItem(id, 0, 0))
        // Idling lets the chosen action show its dialog before the caller reads latestDialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Robolectric's most recently shown dialog; the cast fails if that dialog is not an AppCompat
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** J7 menu: send to the watch queues transfer rows; rename refuses an empty name and renames; delete removes the playlist. */
    @Test
    fun menuSendsToWatchRenamesAndDeletesPlaylist() {
        val id = 7002
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Menu list"))
            Database.songDao(app).insertSong(Song(title = "Menu song", playlistId = id, path = File.createTempFile("menu", ".mp3").path))
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val fragment = openDetail(activity, PlayedMedia(type = "playlist", value = "$id", title = "Menu list"))
        waitFor { adapter(fragment).itemCount == 1 }

        // Mirrors the live transfer table: observeForever ignores lifecycles, and every emission
        // replaces the whole list.
        val rows = ArrayList<TransferMedia>()
        Database.transferMediaDao(app).getAllLive().observeForever { rows.clear(); rows.addAll(it) }
        // In these tests, menu id 3 sends to the watch, 1 renames and 2 deletes.
        pickMenu(activity, fragment, 3)
        waitFor { activity.supportFragmentManager.fragments.any { it is app.ui2.ButtonDialogFragment } }
        activity.supportFragmentManager.fragments.first { it is app.ui2.ButtonDialogFragment }
            .requireView().findViewById<android.view.View>(R.id.dialogOkButton).performClick()
        // Both queued rows carry the playlist's title as typeName.
        waitFor { rows.count { it.typeName == "Menu list" } == 2 }
        // Of the two rows, in list order, the first is flagged as a group item and the second is
        // not; the playlist holds one song.
        assertEquals(listOf(1, 0), rows.filter { it.typeName == "Menu list" }.map { it.isGroupItem })
        // The queue is shown on the transfer tab; back on the home tab the detail is shown again.
        val tabs = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView)
        assertEquals(R.id.transfer, tabs.selectedItemId)
        tabs.selectedItemId = R.id.home
        // Idling finishes the tab switch, so the fragment reference used by the next menu pick is
        // the one shown again.
        shadowOf(Looper.getMainLooper()).idle()

        pickMenu(activity, fragment, 1)
        // An empty title is entered to check the refusal.
        latestDialog().findViewById<EditText>(R.id.newPlaylistTitle)!!.setText("")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The refusal shows the empty-name toast and leaves the stored title unchanged.
        assertEquals(app.getString(StringResources.emptyName), ShadowToast.getTextOfLatestToast())
        assertEquals("Menu list", offMain { Database.playlistDao(app).getById(id) }!!.title)
        // The latest dialog is read again, so the new title goes into whichever rename dialog is
        // showing after the refusal.
        latestDialog().findViewById<EditText>(R.id.newPlaylistTitle)!!.setText("Menu renamed")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { offMain { Database.playlistDao(app).getById(id) }!!.title == "Menu renamed" }
        assertEquals("Menu renamed", offMain { Database.playlistDao(app).getById(id) }!!.title)

        pickMenu(activity, fragment, 2)
        // The delete is confirmed without ticking the checkbox.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { offMain { Database.playlistDao(app).getById(id) } == null }
        assertNull(offMain { Database.playlistDao(app).getById(id) })
    }

    /** J7: the open playlist's totals are stored; deleting it with its songs deletes its songs, not the device songs. */
    @Test
    fun playlistTotalsAreStoredAndDeletingItsSongsKeepsOthers() {
        val id = 7003
        // This song sits in playlist 1, whose list is checked after the delete to prove it
        // survives.
        val kept = Song(title = "Kept device song", playlistId = 1, path = File.createTempFile("kept", ".mp3").path)
        // Only this playlist song has a duration, so the stored playlist duration should be
        // exactly 1500.
        val gone = Song(title = "Deleted list song", duration = 1500, playlistId = id, path = File.createTempFile("gone", ".mp3").path)
        offMain {
            Database.playlistDao(app).insert(Playlist(id = id, type = "song", title = "Deleted list"))
            Database.songDao(app).insertSong(kept)
            Database.songDao(app).insertSong(gone)
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val fragment = openDetail(activity, PlayedMedia(type = "playlist", value = "$id", title = "Deleted list"))
        waitFor { adapter(fragment).itemCount == 1 }
        // Opening the screen writes the totals; one song gives a trackAmount of 1.
        waitFor { offMain { Database.playlistDao(app).getById(id) }?.trackAmount == 1 }
        assertEquals(1500, offMain { Database.playlistDao(app).getById(id) }!!.duration)

        pickMenu(activity, fragment, 2)
        // Ticking the dialog's checkbox asks for the playlist's songs to be deleted too.
        latestDialog().findViewById<CheckBox>(R.id.descriptionCheckbox)!!.isChecked = true
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { offMain { Database.playlistDao(app).getById(id) } == null }
        assertTrue(offMain { Database.getPlaylistSongs(app, id) }.isEmpty())
        // The song in playlist 1 keeps its path after the other playlist is gone.
        assertTrue(kept.path in offMain { Database.getPlaylistSongs(app, 1) }.map { it.path })
    }

    /** J6, J7: a podcast, opened with its artist as the podcast tab opens it, lists the artist's songs, and Play queues them. */
    @Test
    fun podcastIsListedAndPlayQueuesItsSongs() {
        val path = File.createTempFile("podcast", ".mp3").path
        // The podcast media is found by artist, so value "Pod host" must match the song's artist,
        // and its genre marks it as a podcast.
        offMain { Database.songDao(app).insertSong(Song(title = "Pod episode", artist = "Pod host", genre = "Podcast", playlistId = 1, path = path)) }
        // A service controller from the testing helpers; Robolectric records startService calls
        // without running them, so the play intent is handed over by hand.
        val service = musicService()
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val fragment = openDetail(activity, PlayedMedia(type = "podcast", value = "Pod host", title = "Pod host"))
        waitFor { adapter(fragment).itemCount == 1 }
        assertEquals(listOf("Pod episode"), titles(fragment))
        fragment.requireView().findViewById<android.view.View>(R.id.watchOverviewChangeButton).performClick()
        // Takes the first recorded service intent with ACTION_PLAY_MEDIA, dropping earlier ones,
        // and delivers it with flags 0 and start id 1.
        service.withIntent(generateSequence { shadowOf(app).nextStartedService }.first { it.action == Database.ACTION_PLAY_MEDIA }).startCommand(0, 1)
        // Polls until the service reports the podcast's file as its current song.
        waitFor { MusicService.currentSong()?.path == path }
        assertEquals("Pod episode", MusicService.currentSong()!!.title)
    }

    /** J7: a single stream's screen, opened on a stream the player recorded, plays it: the service gets it and the stream player opens. */
    @Test
    fun singleStreamPlayPlaysTheStream() {
        // nanoTime makes the URL unique for each run, so a leftover row from another run cannot
        // match.
        val url = "http://127.0.0.1/detail-single-" + System.nanoTime()
        // The played-media row stands for a stream the player recorded earlier.
        offMain { Database.playedMediaDao(app).insert(PlayedMedia(type = "stream", value = url, title = "Detail single FM", songPath = url)) }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val fragment = openDetail(activity, PlayedMedia(type = "stream", value = url, title = "Detail single FM", songPath = url))
        waitFor { adapter(fragment).itemCount == 1 }
        // Clearing started services and draining started activities leaves only what the play tap
        // starts for the checks below.
        shadowOf(app).clearStartedServices()
        // count only consumes the sequence, draining each activity recorded during setup.
        generateSequence { shadowOf(activity).nextStartedActivity }.count()

        fragment.requireView().findViewById<android.view.View>(R.id.watchOverviewChangeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Keeps only play-stream service intents and reads the URL from each one's StreamPlaylist
        // extra; exactly one, with this URL, is expected.
        val played = generateSequence { shadowOf(app).nextStartedService }.filter { it.action == Database.ACTION_PLAY_STREAM }
            .map { (it.getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist).url }.toList()
        assertEquals(listOf(url), played)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assert(PlayerStreamActivity::class.java.name in started) { started.toString() }
        // Removes the played row so later tests do not see it.
        offMain { Database.playedMediaDao(app).deleteByValue(url) }
    }

    /** J7: an album and a stream playlist list their items. */
    @Test
    fun albumAndStreamPlaylistListTheirItems() {
        offMain {
            // The album screen is found by album name, so value must equal the song's album.
            Database.songDao(app).insertSong(Song(title = "Album track", album = "Detail album", playlistId = 1, path = "/music/album1.mp3"))
            // Both streams share playlistId 7301, which is the value the stream playlist screen is
            // opened with.
            Database.streamPlaylistDao(app).insertStreams(listOf(
                StreamPlaylist(name = "Detail FM", url = "http://127.0.0.1/fm", playlistId = 7301),
                StreamPlaylist(name = "Detail AM", url = "http://127.0.0.1/am", playlistId = 7301)))
        }
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val album = openDetail(activity, PlayedMedia(type = "album", value = "Detail album", title = "Detail album"))
        waitFor { adapter(album).itemCount == 1 }
        assertEquals(listOf("Album track"), titles(album))
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.popBackStack()
        val streams = openDetail(activity, PlayedMedia(type = "stream_playlist", value = "7301", title = "Radios"))
        waitFor { adapter(streams).itemCount == 2 }
        // Compared as a set, since the order of the stream rows is not checked.
        assertEquals(setOf("Detail FM", "Detail AM"),
            adapter(streams).items().map { (it as DetailItemModel.DetailStreamItemModel).headline }.toSet())
    }
}
