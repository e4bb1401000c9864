package util

import java.util.Locale

/**
 * Sort keys shown for songs, such as the fast-scroll bubble text.
 */
object SortKeys {

    /**
     * A duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on, for example 75 as "01:15".
     */
    @JvmStatic
    fun sortKeyOf(duration: Int): String {
        // 3725 gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". The minutes leave out
        // whole hours.
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60
        return if (duration >= 3600) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }
}
