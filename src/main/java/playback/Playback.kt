package playback

import android.app.Activity
import app.media2.PlayedMedia
import database.Database
import java.io.File

/**
 * Has the music service queue the songs of the file's folder, in the order the watch-side folder
 * list shows them (WearMediaManager.getSongsByFolder), and play them from the file at [path].
 */
fun Activity.addMediaItem(path: String) {
    // File(path).parent is null for a bare file name, so the folder value falls back to an empty
    // string.
    Database.playMedia(this, 0, PlayedMedia(type = "folder", value = File(path).parent ?: "", songPath = path))
}
