package branoro.de.corelibrary.musicplayer

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import app.ui.ChartPanelBinding
import branoro.de.corelibrary.home.equalizer.EqualizerActivity
import branoro.de.corelibrary.musicplayer.services.MusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.EqualizerPrefs
import prefs.AppPreferences
import app.media2.StreamPlaylist
import database.Database
import testing.musicService

@RunWith(RobolectricTestRunner::class)
class EqualizerTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * J14: switching the equalizer on has the service set one up; moving a band sets its level on
     * it and stores it; a preset picked in the spinner sets and stores the preset's own levels; a
     * new player session, with the screen closed, gets the stored level.
     */
    @Test
    fun bandLevelReachesTheServiceEqualizerAndPrefs() {
        val service = musicService()
        (AppPreferences::class.java.getDeclaredField("preferences").apply { isAccessible = true }
            .get(AppPreferences.getInstance(app)) as SharedPreferences).edit().putBoolean("equalizer_on", false).commit()
        val screen = Robolectric.buildActivity(EqualizerActivity::class.java,
            Intent(app, EqualizerActivity::class.java).putExtra("AD_FREE", true)).setup()
        val activity = screen.get()
        val bars = ChartPanelBinding.bind(activity.supportFragmentManager.fragments.first().requireView())
        // Drains earlier starts, so the next started service is the toggle's.
        generateSequence { shadowOf(app).nextStartedService }.toList()

        bars.toggle.isChecked = true
        val setup = shadowOf(app).nextStartedService
        assertEquals("branoro.de.corelibrary.musicplayer.action.SETUP_EQUALIZER", setup.action)
        // Robolectric does not deliver the start, so it is passed to the service here.
        service.withIntent(setup).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        val equalizer = MusicService.equalizer!!

        // The range a device's equalizer reports (the shadow reports none); switching off and on sets the bands up again.
        equalizer.setParameter(intArrayOf(1), shortArrayOf(-1500, 1500))
        // One built-in preset (the shadow reports none).
        equalizer.setParameter(intArrayOf(7), shortArrayOf(1))
        // With the range now set, off and on again sets the bands up over that range.
        bars.toggle.isChecked = false
        bars.toggle.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        // Progress is the level plus 1500 on the -1500..1500 range: 1800 gives 300.
        bars.firstSeekBar.progress = 1800
        assertEquals(300.toShort(), equalizer.getBandLevel(0))
        assertEquals(300, EqualizerPrefs.getInstance(app).bandLevel0)

        // The shadow's usePreset leaves the bands as they are, so the preset's curve is what they hold: -600 on band 1.
        equalizer.setBandLevel(1, -600)
        bars.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Short>(300, -600), listOf(equalizer.getBandLevel(0), equalizer.getBandLevel(1)))
        assertEquals(listOf(300, -600), EqualizerPrefs.getInstance(app).let { listOf(it.bandLevel0, it.bandLevel1) })
        // The same mapping: -600 + 1500 = 900.
        assertEquals(900, bars.secondSeekBar.progress)
        // The preset and band 1 are reset so they do not carry into the new session. Band 0 keeps
        // its stored 300 for the check below.
        EqualizerPrefs.getInstance(app).apply { preset = 0; bandLevel1 = 0 }

        screen.pause().stop().destroy()
        // FINISH ends the player session; the screen is already closed.
        service.withIntent(Intent("branoro.de.corelibrary.musicplayer.action.FINISH")).startCommand(0, 3)
        shadowOf(app).clearStartedServices()
        Database.playStream(app, StreamPlaylist(name = "Eq FM", url = "http://127.0.0.1/eq"))
        // Playing a stream starts a new session, whose equalizer must take band 0 from the stored
        // prefs.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        assertEquals(300.toShort(), MusicService.equalizer!!.getBandLevel(0))
    }
}
