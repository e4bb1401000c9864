package branoro.de.wearsync.home.activity

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui2.ButtonDialogFragment
import app.ui2.MessageDialog
import branoro.de.wearmedia.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import feedback.dialog.RatingDialogFragment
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
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class MainMobileActivityTest {
    /** Each test starts MobileApp anew, and with it Koin. */
    @After
    fun stopApp() = stopKoin()

    private val app = RuntimeEnvironment.getApplication()

    /** J2: the splash opens the main screen; with the permissions granted it sends INIT to the player. */
    @Test
    fun splashOpensMainScreenWhichInitsThePlayerOncePermitted() {
        // The permissions are granted before the splash is built, so the main screen sees them
        // from its first start.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.FOREGROUND_SERVICE,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash picks the next screen itself; its intent is reused below so the main screen
        // starts with the same extras.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainMobileActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(MainMobileActivity::class.java, next).setup()
        // nextStartedService removes each intent until it returns null, so this reads every
        // service start; INIT need not be the first.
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
        // Lets posted work on the main thread run, here the menu swap, before the asserts read the
        // views.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.main_watch_button), button.text.toString())
        assertNull(menu.findItem(R.id.home))
        assertNotNull(menu.findItem(R.id.watch))
        // Files offered to the watch while watch mode is on leave it on.
        activity.showTransferFiles(arrayListOf())
        shadowOf(Looper.getMainLooper()).idle()
        // Offering files must leave watch mode on; the button text is checked as well.
        assertEquals(true, MainMobileActivity.isWatchMode())
        assertEquals(app.getString(R.string.main_watch_button), button.text.toString())
        // The transfer layout opened above is closed before the button swaps back to the phone
        // menu.
        activity.hideTransferLayout()
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.main_phone_button), button.text.toString())
        assertNotNull(menu.findItem(R.id.home))
    }

    /**
     * J2, J3, J18: the start's what's-new and rating dialogs and the watch info dialog, still open
     * when the activity is recreated (a rotation), close instead of crashing the new activity.
     */
    @Test
    fun dialogsOpenAtRecreationCloseInsteadOfCrashing() {
        // AppPreferences keeps this value beyond the test, so the old value is saved and put back
        // in the finally block.
        val prefs = AppPreferences.getInstance(app)
        val whatsNewShown = prefs.isWhatsNewShown
        // With the what's-new flag cleared, the start opens the what's-new dialog next to the
        // rating dialog.
        prefs.isWhatsNewShown = false
        try {
            val controller = Robolectric.buildActivity(MainMobileActivity::class.java).setup()
            controller.get().findViewById<View>(R.id.mainWatchInfoButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A lambda, because after recreate() controller.get() returns the new activity and its
            // fragment manager.
            val dialogs = { controller.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().map { it.javaClass } }
            // The three dialog types are compared as a set, since the order of the fragments is
            // not checked.
            assertEquals(setOf(MessageDialog::class.java, RatingDialogFragment::class.java, ButtonDialogFragment::class.java), dialogs().toSet())
            controller.recreate()
            shadowOf(Looper.getMainLooper()).idle()
            // Only the rating dialog that the new activity opens itself is shown.
            assertEquals(listOf(RatingDialogFragment::class.java), dialogs())
        } finally {
            prefs.isWhatsNewShown = whatsNewShown
        }
    }
}
