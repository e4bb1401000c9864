package share

import android.app.Activity
import android.content.Intent

/**
 * Shares file paths as plain text, one path a line, through the system chooser.
 */
object ShareHelper {

    @JvmStatic
    fun share(activity: Activity, paths: ArrayList<String>) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Paths "/a.mp3" and "/b.mp3" give the text "/a.mp3\n/b.mp3".
            putExtra(Intent.EXTRA_TEXT, paths.joinToString("\n"))
        }
        // A null title leaves the chooser with the system's default title.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
