package branoro.de.wearsync.home.activity

import android.Manifest
import android.os.Looper
import branoro.de.wearmedia.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMobileActivityTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /** J2: the splash opens the main screen; with the permissions granted it sends INIT to the player. */
    @Test
    fun splashOpensMainScreenWhichInitsThePlayerOncePermitted() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainMobileActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainMobileActivity::class.java, next).setup()
        val actions = generateSequence { shadowOf(app).nextStartedService }.map { it.action }.toList()
        assertEquals(true, "branoro.de.corelibrary.musicplayer.action.INIT" in actions)
    }

    /** J3: the watch button swaps the phone menu for the watch menu and back; files offered to the watch keep watch mode. */
    @Test
    fun watchButtonSwapsTheBottomMenu() {
        val activity = Robolectric.buildActivity(MainMobileActivity::class.java).setup().get()
        val button = activity.findViewById<MaterialButton>(R.id.mainPhoneWatchButton)
        val menu = activity.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).menu
        assertNotNull(menu.findItem(R.id.home))
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.main_watch_button), button.text.toString())
        assertNull(menu.findItem(R.id.home))
        assertNotNull(menu.findItem(R.id.watch))
        // Files offered to the watch while watch mode is on leave it on.
        activity.showTransferFiles(arrayListOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, MainMobileActivity.isWatchMode())
        assertEquals(app.getString(R.string.main_watch_button), button.text.toString())
        activity.hideTransferLayout()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.main_phone_button), button.text.toString())
        assertNotNull(menu.findItem(R.id.home))
    }
}
