/*
 * Tests the watch player menu against a running music service: INIT makes a song the current one,
 * then the menu is opened from a host activity and its rows are clicked by position. Rows 2 and 3
 * flip repeat and shuffle, which a newly opened menu must show too; row 1 flips the favourite,
 * which WearMediaManager must then report; row 0 starts EqualizerActivity with isWatch true.
 */
package app.wear

import android.app.Activity
import android.content.SharedPreferences
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.media2.Song
import branoro.de.corelibrary.home.equalizer.EqualizerActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import branoro.de.wearmedia.R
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
import prefs.AppPreferences
import wear.transfer.WearMediaManager
import java.time.Duration
import testing.offMain

@RunWith(RobolectricTestRunner::class)
class PlayerWearMenuActivityTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A plain activity that starts the menu, so the intent it starts can be taken back and used to
     * build the screen.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Ten rounds of a 30 ms sleep and 30 ms of main-looper time, letting background work post
     * results and the main thread run them.
     */
    private fun idle() {
        for (i in 0 until 10) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        }
    }

    private fun openMenu(): RecyclerView {
        PlayerWearMenuActivity.start(host, false)
        val activity = Robolectric.buildActivity(PlayerWearMenuActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        return activity.findViewById(R.id.recyclerView)
    }

    /**
     * The state behind the rows, read instead of their views.
     */
    private fun settings(menu: RecyclerView) = (menu.adapter as WearSettingsAdapter).settings

    /** J16: repeat and shuffle are kept in the config over a new screen, the favourite toggles, the equalizer opens for the watch. */
    @Test
    fun menuTogglesRepeatShuffleFavouriteAndOpensTheWatchEqualizer() {
        // The player queues the current playlist on INIT; that queue's first song is the current one.
        // AppPreferences outlives the test's application, so its own preferences take the playlist.
        val prefs = AppPreferences::class.java.getDeclaredField("preferences").apply { isAccessible = true }
        (prefs.get(Database.config(app)) as SharedPreferences).edit().putInt("current_playlist", 77).commit()
        // INIT's clean-up drops songs without a date added.
        val song = Song(mediaStoreId = 7701L, title = "Menu song", playlistId = 77, dateAdded = 1L, path = "/music/menu-song.mp3")
        offMain { Database.songDao(app).insertSong(song) }
        Robolectric.buildService(MusicService::class.java, Intent("branoro.de.corelibrary.musicplayer.action.INIT"))
            .create().startCommand(0, 1)
        // Waits up to 100 idle rounds, at most about 30 s of sleep, for INIT to set a current
        // song; the !! below fails if it never does.
        for (i in 0 until 100) if (MusicService.getCurrentSong() == null) idle()
        val current = MusicService.getCurrentSong()!!

        val menu = openMenu()
        // The starting values are read first, so the assertions hold whatever the stored config
        // was.
        val repeat = Database.config(app).isRepeatSong()
        val shuffle = Database.config(app).isShuffleEnabled()
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        menu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(!repeat to !shuffle, settings(menu).repeatSong to settings(menu).isShuffleEnabled)
        // A second menu reads the config anew, so matching values there show the flips were
        // stored.
        val reopened = openMenu()
        assertEquals(!repeat to !shuffle, settings(reopened).repeatSong to settings(reopened).isShuffleEnabled)

        val wasFavourite = settings(reopened).isFavorite
        reopened.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(!wasFavourite, settings(reopened).isFavorite)
        var stored = false
        // The stored state of the current song must follow the toggle.
        offMain { stored = WearMediaManager(app).isSongStored(current) }
        assertEquals(!wasFavourite, stored)

        reopened.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val equalizer = shadowOf(app).nextStartedActivity
        assertEquals(EqualizerActivity::class.java.name, equalizer.component!!.className)
        // getBooleanExtra defaults to false, so an intent without isWatch fails.
        assertTrue(equalizer.getBooleanExtra("isWatch", false))
    }
}
