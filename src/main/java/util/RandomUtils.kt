package util

import java.util.Locale

object RandomUtils {

    /**
     * Formats a duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on; for example 205
     * gives "03:25" and 3725 gives "01:02:05".
     */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (seconds >= 3600) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, rest)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, rest)
        }
    }
}
