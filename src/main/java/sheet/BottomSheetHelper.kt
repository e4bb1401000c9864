package sheet

import androidx.fragment.app.FragmentActivity

/**
 * Gives the premium sheet of an activity.
 */
object BottomSheetHelper {

    /**
     * Builds a new sheet on each call; nothing is cached per activity.
     */
    @JvmStatic
    fun getBottomSheet(activity: FragmentActivity): BottomSheet = BottomSheet(activity)
}
