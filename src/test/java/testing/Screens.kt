package testing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import branoro.de.corelibrary.musicplayer.services.MusicService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.Executors

/** Runs [block] off the main thread, where Room allows queries, and gives its result. */
fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/** Lets background threads and the main looper run until [done] holds, or [seconds] pass. */
fun waitFor(seconds: Int = 10, done: () -> Boolean) {
    // 20 rounds of a 50 ms sleep per second: 10 seconds gives 200 rounds. On timeout it returns
    // without failing, so callers must assert.
    repeat(seconds * 20) {
        // Idling first delivers what background threads posted to the main looper before done() is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** [root] and every view under it. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The fragments of [fm] and of their children. */
fun fragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * MusicService as Android starts it, after a FINISH that releases the player an earlier test left
 * in its companion; any path plays here as a one-second file.
 */
fun musicService(): ServiceController<MusicService> {
    // Every data source reports a 1000 ms duration and a 0 ms preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
    // Flags 0 and start id 1, as for the first start of the service.
    return Robolectric.buildService(MusicService::class.java, Intent("branoro.de.corelibrary.musicplayer.action.FINISH")).create().startCommand(0, 1)
}
