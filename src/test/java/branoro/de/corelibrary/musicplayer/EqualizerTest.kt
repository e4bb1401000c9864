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
     * it and stores it; a new player session, with the screen closed, gets the stored level.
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
        generateSequence { shadowOf(app).nextStartedService }.toList()

        bars.toggle.isChecked = true
        val setup = shadowOf(app).nextStartedService
        assertEquals("branoro.de.corelibrary.musicplayer.action.SETUP_EQUALIZER", setup.action)
        service.withIntent(setup).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        val equalizer = MusicService.equalizer!!

        // The range a device's equalizer reports (the shadow reports none); switching off and on sets the bands up again.
        equalizer.setParameter(intArrayOf(1), shortArrayOf(-1500, 1500))
        bars.toggle.isChecked = false
        bars.toggle.isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        bars.firstSeekBar.progress = 1800
        assertEquals(300.toShort(), equalizer.getBandLevel(0))
        assertEquals(300, EqualizerPrefs.getInstance(app).bandLevel0)

        screen.pause().stop().destroy()
        service.withIntent(Intent("branoro.de.corelibrary.musicplayer.action.FINISH")).startCommand(0, 3)
        shadowOf(app).clearStartedServices()
        Database.playStream(app, StreamPlaylist(name = "Eq FM", url = "http://127.0.0.1/eq"))
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 4)
        assertEquals(300.toShort(), MusicService.equalizer!!.getBandLevel(0))
    }
}
