package background

import android.os.Looper

/**
 * Runs work off the main thread: a call from the main thread starts a new thread for the block,
 * and a call from any other thread runs the block right there.
 */
object BackgroundExecutor {
    @JvmStatic
    fun execute(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread { block() }.start()
        } else {
            // Off the main thread the block runs synchronously, so the caller waits for it.
            block()
        }
    }
}
