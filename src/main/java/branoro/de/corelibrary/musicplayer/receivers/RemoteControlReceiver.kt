/*
 * Turns media-button broadcasts into player actions sent through Database.sendAction. Next and
 * previous keys map straight to actions, swapped when the config says reversed, and play or pause
 * keys toggle playback. Headset-hook presses are counted in shared companion state and resolved
 * after a 700 ms pause, or at once on the third press.
 */
package branoro.de.corelibrary.musicplayer.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.KeyEvent
import database.Database

class RemoteControlReceiver : BroadcastReceiver() {
    companion object {
        private const val ACTION_PLAYPAUSE = "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE"
        private const val ACTION_NEXT = "branoro.de.corelibrary.musicplayer.action.NEXT"
        private const val ACTION_PREVIOUS = "branoro.de.corelibrary.musicplayer.action.PREVIOUS"

        /**
         * Lives in the companion, so the count is shared by every receiver instance across
         * broadcasts, and it only returns to 0 after an action is sent.
         */
        private var pressCount = 0
        private val handler = Handler()
        private var lastContext: Context? = null

        /**
         * Each headset press reschedules this runnable, so it runs once per burst of presses.
         */
        private val skipRunnable = Runnable {
            sendPendingAction()
        }

        // One headset press toggles playback, two skip forward, three or more skip back
        private fun sendPendingAction() {
            // Returns without sending when no presses are pending.
            if (pressCount == 0) return
            Database.sendAction(lastContext!!,
                    when (pressCount) {
                        1 -> ACTION_PLAYPAUSE
                        2 -> ACTION_NEXT
                        else -> ACTION_PREVIOUS
                    })
            pressCount = 0
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Stored before the action check so the delayed runnable has a context to send with; it
        // always uses the context of the latest broadcast.
        lastContext = context
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return

        val shouldReverse = Database.config(context).isReversed()
        val nextAction = if (shouldReverse) ACTION_PREVIOUS else ACTION_NEXT
        val prevAction = if (shouldReverse) ACTION_NEXT else ACTION_PREVIOUS

        val keyEvent = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
        // Acting only on key release counts each physical press once, since a press delivers both
        // a down and an up event.
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_UP)
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_MEDIA_NEXT -> Database.sendAction(context, nextAction)
                KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> Database.sendAction(context, ACTION_PLAYPAUSE)
                KeyEvent.KEYCODE_HEADSETHOOK -> {
                    pressCount++
                    handler.removeCallbacks(skipRunnable)
                    if (pressCount >= 3) handler.post(skipRunnable)
                    else handler.postDelayed(skipRunnable, 700)
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> Database.sendAction(context, prevAction)
            }
    }
}
