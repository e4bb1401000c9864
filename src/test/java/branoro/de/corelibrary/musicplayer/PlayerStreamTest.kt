/*
 * Opens PlayerStreamActivity with each START_TYPE and checks which stream MusicService then plays.
 * It also checks what the stop, equalizer and add buttons do, and that the playlist picker closes
 * when the player is recreated. The play method drains pending start intents, builds the activity
 * and optionally taps the first row. It then hands the last started intent to the test's own
 * MusicService controller, so the service acts only when a test delivers to it. Stream URLs carry
 * System.nanoTime, so rows left in the database by earlier tests never match.
 */
package branoro.de.corelibrary.musicplayer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.media2.Playlist
import app.media2.StreamInfo
import app.media2.StreamPlaylist
import app.media2.StreamUrl
import branoro.de.corelibrary.home.equalizer.EqualizerActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import database.Database
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import testing.offMain
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PlayerStreamTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test gets a fresh controller, as JUnit builds a new instance for every test method.
     */
    private val service = Robolectric.buildService(MusicService::class.java).create()
    /**
     * Each URL is registered with ShadowMediaPlayer as media lasting an hour (3,600,000 ms), so
     * MediaPlayer can prepare it.
     */
    private val urls = (1..5).map { "http://radio.example/$it-${System.nanoTime()}" }
        .onEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(3_600_000, 0)) }

    /**
     * The START_TYPE values used here are 0 for a URL-list file, 1 for a StreamInfo, 2 for the
     * last list, 3 for a stream playlist and 4 for one stream.
     */
    private fun intent(type: Int) = Intent(app, PlayerStreamActivity::class.java).putExtra("START_TYPE", type)

    /** Opens the player with [intent]; when it starts no stream itself, taps the first row. Returns the stream MusicService then plays. */
    private fun play(intent: Intent, tap: Boolean = false): String {
        generateSequence { shadowOf(app).nextStartedService }.toList()
        val activity = Robolectric.buildActivity(PlayerStreamActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.playerStreamRecyclerView)
        // Without a tap, this waits until the activity has started a service on its own; with one,
        // it waits only until the list has rows to tap.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && (tap || shadowOf(app).peekNextStartedService() != null) }
        if (tap) {
            val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            // Without measure and layout the RecyclerView has no view holders, and the lookup
            // below would return null.
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // peek leaves the intent in the queue for the delivery below.
            assertEquals(Database.ACTION_PLAY_STREAM, shadowOf(app).peekNextStartedService()?.action)
        }
        // Only the newest start is delivered, and last() throws if none was sent.
        service.withIntent(generateSequence { shadowOf(app).nextStartedService }.last()).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MusicService.isPlaying())
        return MusicService.currentStream()!!.url
    }

    /** J12: a stream plays from each start type: a URL-list file, a StreamInfo's URLs, the last list, a stream playlist, one stream. */
    @Test
    fun aStreamPlaysFromEachStartType() {
        // Each line is a URL followed by # and a name, and the leading # line is a comment, so
        // urls[0] is the first row.
        val file = File(app.cacheDir, "streams.txt").apply { writeText("# radios\n${urls[0]}#First radio\n${urls[1]}#Second radio\n") }
        assertEquals(urls[0], play(intent(0).putExtra("STREAM_PATH", file.path)))
        // Type 2 replays the list just loaded, so tapping its first row plays urls[0] again.
        assertEquals(urls[0], play(intent(2), tap = true))

        val infoId = offMain {
            Database.streamInfoDao(app).insertStream(StreamInfo(name = "Info radio")).toInt()
                .also { Database.streamInfoDao(app).insertUrl(StreamUrl(streamInfoId = it, url = urls[2])) }
        }
        assertEquals(urls[2], play(intent(1).putExtra("STREAM_INFO", StreamInfo(id = infoId, name = "Info radio"))))

        // Spreads ids out between runs: a nanoTime ending in 123456 gives 23456 + 1000 = 24456.
        val playlistId = (System.nanoTime() % 100_000 + 1000).toInt()
        offMain { Database.streamPlaylistDao(app).insertStreams(urls.subList(0, 4).map { StreamPlaylist(name = it, url = it, playlistId = playlistId) }) }
        // STREAM_PATH picks urls[3] out of the four playlist rows.
        assertEquals(urls[3], play(intent(3).putExtra("STREAM_PATH", urls[3]).putExtra("PLAYLIST_ID", "$playlistId")))

        assertEquals(urls[4], play(intent(4).putExtra("KEY_STREAM_PLAYLIST", StreamPlaylist(name = "One", url = urls[4])), tap = true))
    }

    /** J12: stop sends PLAYPAUSE, which pauses the stream; the equalizer button opens the equalizer. */
    @Test
    fun stopPausesAndEqualizerOpens() {
        play(intent(4).putExtra("KEY_STREAM_PLAYLIST", StreamPlaylist(name = "One", url = urls[0])), tap = true)
        // This second activity gets no stream extra; its stop button acts on the stream the
        // service is already playing.
        val activity = Robolectric.buildActivity(PlayerStreamActivity::class.java, intent(4)).setup().get()
        activity.findViewById<android.view.View>(R.id.playerStreamStopButton).performClick()
        // The intent sent by the stop click is delivered straight to the service.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertFalse(MusicService.isPlaying())
        activity.findViewById<android.view.View>(R.id.playerStreamEqualizerButton).performClick()
        assertEquals(EqualizerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** J12: the add button stores the tapped stream in the playlist picked in the dialog. */
    @Test
    fun addButtonStoresTheStreamInThePickedPlaylist() {
        val title = "Radios ${System.nanoTime()}"
        val playlists = offMain { Database.playlistDao(app).insert(Playlist(title = title)); Database.playlistDao(app).getAll() }
        val activity = Robolectric.buildActivity(PlayerStreamActivity::class.java,
            intent(4).putExtra("KEY_STREAM_PLAYLIST", StreamPlaylist(name = "One", url = urls[0]))).setup().get()
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        val tap = { list: RecyclerView, position: Int ->
            list.measure(exactly(1080), exactly(20000)); list.layout(0, 0, 1080, 20000)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        tap(activity.findViewById(R.id.playerStreamRecyclerView), 0)
        activity.findViewById<View>(R.id.playerStreamAddButton).performClick()
        val picker = { activity.supportFragmentManager.findFragmentByTag("WatchSelectionRecyclerFragment") }
        waitFor { picker()?.view != null }
        val id = playlists.single { it.title == title }.id
        // The picker's rows are taken to be in the order getAll returned the playlists.
        tap(picker()!!.requireView().findViewById(R.id.contextMenuRecyclerView), playlists.indexOfFirst { it.id == id })
        val stored = { offMain { Database.streamPlaylistDao(app).getByPlaylist("$id") } }
        waitFor { stored().isNotEmpty() }
        // Exactly one row is expected, holding the tapped stream's URL and the picked playlist's
        // title.
        assertEquals(listOf(urls[0] to title), stored().map { it.url to it.playlistName })
    }

    /** J12: the add button's playlist dialog, still open when the player is recreated (a rotation), closes instead of crashing it. */
    @Test
    fun playlistDialogClosesWhenThePlayerIsRecreated() {
        val controller = Robolectric.buildActivity(PlayerStreamActivity::class.java,
            intent(4).putExtra("KEY_STREAM_PLAYLIST", StreamPlaylist(name = "One", url = urls[0]))).setup()
        controller.get().findViewById<View>(R.id.playerStreamAddButton).performClick()
        val picker = { controller.get().supportFragmentManager.findFragmentByTag("WatchSelectionRecyclerFragment") }
        waitFor { picker()?.view != null }
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation no fragment is left under the picker's tag.
        assertEquals(null, picker())
    }
}
