package rating

import androidx.fragment.app.FragmentActivity
import feedback.dialog.RatingDialogFragment

/**
 * Opens the app rating dialog. When it opens is the caller's choice; nothing here limits it.
 */
class RateDialogHelper {

    /**
     * Each call builds a new dialog whose submit callback does nothing.
     */
    fun show(activity: FragmentActivity) {
        // The rating dialog itself sends a 5 to the Play Store and a 1 to 3 to its confirm
        // dialog; nothing more is done after a submit.
        RatingDialogFragment {}.show(activity)
    }
}
