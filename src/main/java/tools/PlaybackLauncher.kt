package tools

import events.RateDialogEvent
import org.greenrobot.eventbus.EventBus

/**
 * Follows a play started by the user: asks the main screen, over the app's bus, to offer the
 * rating dialog.
 */
class PlaybackLauncher {

    fun show() {
        // Posted on greenrobot's default bus, not on the app's own wear.transfer EventBus.
        EventBus.getDefault().post(RateDialogEvent())
    }
}
