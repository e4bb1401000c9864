package branoro.de.wearsync

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.MainMobileActivity
import branoro.de.wearsync.home.activity.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: runs the app as Android would (the application from the manifest,
 * its startup provider, then the launcher activity), follows SplashActivity to MainMobileActivity,
 * prints what the screen shows and writes a picture of it to target/start.png. Not part of the
 * test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        // Android creates the manifest's providers before the first activity; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "branoro.de.wearmedia.androidx-startup")
        // setup() runs create, start and resume; the splash then starts the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Reuses the splash's own intent, so MainMobileActivity gets the extras the splash sent.
        val main = Robolectric.buildActivity(MainMobileActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = main.window.decorView
        println("Screen: " + main.javaClass.simpleName)
        printTexts(root)
        val menu = main.findViewById<BottomNavigationView>(R.id.mainBottomNavigationView).menu
        for (i in 0 until menu.size()) println("Bottom menu: " + menu.getItem(i).title + if (menu.getItem(i).isChecked) " (selected)" else "")
        // createBitmap throws when the width or height is 0, so the decor view must already be
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; the target folder must exist or the
        // stream fails to open.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("Text: " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
