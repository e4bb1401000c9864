package playback

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import logging.Logger

/**
 * Plays a short preview of one song inside a list row: [PREVIEW_MS] from the middle of the song.
 * Only one preview plays at a time; starting another or calling [stop] ends the current one and
 * runs its done callback, which the rows use to show or re-enable their play button.
 */
class PlayerController(context: Context) {
    private var mediaPlayer: MediaPlayer? = null
    private var onDone: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val stopTask = Runnable { stop() }

    /**
     * @param path the song file
     * @param duration the song's length in seconds; the preview starts at its middle
     * @param onDone run once when the preview ends, fails or is stopped
     */
    fun play(path: String, duration: Int, onDone: () -> Unit) {
        // Ends any running preview first, which runs its done callback before the new one is
        // stored.
        stop()
        this.onDone = onDone
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { stop() }
                prepare()
                // duration is in seconds and seekTo takes milliseconds; a 200 s song seeks to
                // 100000 ms.
                seekTo(duration * 1000 / 2)
                start()
            }
            // Ends the preview after ten seconds even if the song is still playing.
            handler.postDelayed(stopTask, PREVIEW_MS)
        } catch (e: Exception) {
            Logger.error("play: $path: $e")
            // On failure onDone still runs, so the row gets its button back.
            stop()
        }
    }

    fun stop() {
        handler.removeCallbacks(stopTask)
        mediaPlayer?.release()
        mediaPlayer = null
        // onDone is cleared before it is invoked, so a callback that calls stop or play cannot
        // make it run twice.
        val done = onDone
        onDone = null
        done?.invoke()
    }

    companion object {
        private const val PREVIEW_MS = 10_000L
    }
}
