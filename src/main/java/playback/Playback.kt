package playback

import android.app.Activity
import app.media2.PlayedMedia
import database.Database

/**
 * Has the music service queue the device's songs (playlist 1, all songs) and play them from the
 * song at [path].
 */
fun Activity.addMediaItem(path: String) {
    Database.putData(this, 0, PlayedMedia(type = "playlist", value = "1", songPath = path))
}
