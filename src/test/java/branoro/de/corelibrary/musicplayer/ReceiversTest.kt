package branoro.de.corelibrary.musicplayer

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.KeyEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prefs.AppPreferences
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Service actions carry this prefix; sentToService() strips it.
     */
    private val prefix = "branoro.de.corelibrary.musicplayer.action."

    /** The actions the broadcasts made the app send to MusicService, in order. */
    private fun sentToService(): List<String> {
        // Broadcast receivers run on the main looper; nothing reaches the queue until it is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(app).nextStartedService }.map {
            // Every intent the receivers send must target MusicService.
            assertEquals("branoro.de.corelibrary.musicplayer.services.MusicService", it.component!!.className)
            it.action!!.removePrefix(prefix)
        }.toList()
    }

    /** The player settings as the app reads them (AppPreferences is built once per JVM). */
    private fun appPrefs() = AppPreferences::class.java.getDeclaredField("preferences")
        .apply { isAccessible = true }.get(AppPreferences.getInstance(app)) as SharedPreferences

    /**
     * Presses in one call are grouped: 1, 2 and 3 presses give PLAYPAUSE, NEXT and PREVIOUS.
     */
    private fun hook(times: Int) {
        repeat(times) {
            // setPackage limits the broadcast to this app's receivers.
            app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK)))
        }
        // Advancing the clock 800 ms closes the press group, so the next call starts a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
    }

    private fun key(code: Int) {
        app.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.packageName)
            .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_UP, code)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** J19: the headset hook pressed once, twice, three times plays/pauses, skips on, skips back; the play/pause key plays/pauses; reversing swaps next and previous keys. */
    @Test
    fun mediaButtonsReachTheService() {
        hook(1); hook(2); hook(3)
        key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        key(KeyEvent.KEYCODE_MEDIA_NEXT)
        // commit() writes synchronously, so the very next key already sees the swap.
        appPrefs().edit().putBoolean("swap_prev_next", true).commit()
        key(KeyEvent.KEYCODE_MEDIA_NEXT)
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        // Restores the default so that later tests are not swapped.
        appPrefs().edit().putBoolean("swap_prev_next", false).commit()
        // The seventh action is NEXT, not PREVIOUS, because previous is swapped as well.
        assertEquals(listOf("PLAYPAUSE", "NEXT", "PREVIOUS", "PLAYPAUSE", "NEXT", "PREVIOUS", "NEXT"), sentToService())
    }

    /** J19: unplugging the headset or audio becoming noisy pauses; plugging in does nothing. */
    @Test
    fun headsetUnplugPauses() {
        // State 1 is plugged in and sends nothing; only state 0 and the noisy broadcast pause.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).setPackage(app.packageName).putExtra("state", 1))
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).setPackage(app.packageName).putExtra("state", 0))
        app.sendBroadcast(Intent("android.media.AUDIO_BECOMING_NOISY").setPackage(app.packageName))
        assertEquals(listOf("PAUSE", "PAUSE"), sentToService())
    }

    /** J19: the notification's actions are passed on to the service. */
    @Test
    fun notificationActionsReachTheService() {
        for (action in listOf("PLAYPAUSE", "NEXT", "PREVIOUS", "FINISH"))
            app.sendBroadcast(Intent(prefix + action).setPackage(app.packageName))
        assertEquals(listOf("PLAYPAUSE", "NEXT", "PREVIOUS", "FINISH"), sentToService())
    }
}
