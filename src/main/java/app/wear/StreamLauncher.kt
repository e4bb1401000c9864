package app.wear

import android.content.Context
import branoro.de.corelibrary.musicplayer.activities.PlayerPhoneActivity
import branoro.de.wearsync.home.activity.PlayerStreamActivity

/**
 * Opens the player for what PlayerWearActivity just started: the stream player (showing the
 * stored stream list) for the stream types, the song player for folders and playlists.
 */
object StreamLauncher {

    fun start(context: Context, streamType: String?, streamPath: String?) {
        // Only these two exact strings open the stream player; any other type, null included,
        // falls through to the song player.
        if (streamType == "TYPE_STREAM_PLAYLIST" || streamType == "TYPE_STREAM_FILE") {
            PlayerStreamActivity.start(context, startType = 2)
        } else {
            PlayerPhoneActivity.start(context, false)
        }
    }
}
