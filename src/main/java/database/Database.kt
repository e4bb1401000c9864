package database

import android.content.Context
import android.content.Intent
import app.media.ListItem
import app.media.db.StreamInfoDao
import app.media.db.PlayedMediaDao
import app.media.db.StreamPlaylistDao
import app.media.db.PlaylistDao
import app.media.db.SongDao
import app.media.db.TransferMediaDao
import app.media2.PlayedMedia
import app.media2.Song
import app.media2.StreamPlaylist
import branoro.de.corelibrary.musicplayer.databases.SongsDatabase
import prefs.AppPreferences

/**
 * Context-based access to the songs database DAOs and the player settings, and the intents the
 * app sends to its services. The services are addressed by class name.
 */
object Database {
    /**
     * The services are addressed by class name only. If a service class is renamed or moved,
     * startService finds no service and returns null.
     */
    private const val MUSIC_SERVICE = "branoro.de.corelibrary.musicplayer.services.MusicService"
    private const val PHONE_SERVICE = "branoro.de.corelibrary.home.service.IncomingPhoneService"

    /** Plays the stream passed as [EXTRA_STREAM_PLAYLIST]. */
    const val ACTION_PLAY_STREAM = "branoro.de.corelibrary.musicplayer.action.PLAY_STREAM"

    /** Plays the songs of the PlayedMedia passed as [EXTRA_PLAYED_MEDIA], from its songPath. */
    const val ACTION_PLAY_MEDIA = "branoro.de.corelibrary.musicplayer.action.PLAY_MEDIA"

    const val EXTRA_STREAM_PLAYLIST = "EXTRA_STREAM_PLAYLIST"
    const val EXTRA_PLAYED_MEDIA = "EXTRA_PLAYED_MEDIA"
    const val EXTRA_START_TYPE = "EXTRA_START_TYPE"

    @JvmStatic
    fun songDao(context: Context): SongDao = SongsDatabase.getDatabase(context).getSongDao()

    @JvmStatic
    fun playlistDao(context: Context): PlaylistDao = SongsDatabase.getDatabase(context).getPlaylistDao()

    @JvmStatic
    fun playedMediaDao(context: Context): PlayedMediaDao = SongsDatabase.getDatabase(context).getPlayedMediaDao()

    @JvmStatic
    fun streamInfoDao(context: Context): StreamInfoDao = SongsDatabase.getDatabase(context).getStreamInfoDao()

    @JvmStatic
    fun streamPlaylistDao(context: Context): StreamPlaylistDao = SongsDatabase.getDatabase(context).getStreamPlaylistDao()

    @JvmStatic
    fun transferMediaDao(context: Context): TransferMediaDao = SongsDatabase.getDatabase(context).getTransferMediaDao()

    @JvmStatic
    fun config(context: Context): AppPreferences = AppPreferences.getInstance(context)

    /** The song paths kept out of the device songs. */
    @JvmStatic
    fun localStore(context: Context): LocalStore = LocalStore(context)

    /**
     * The songs of a playlist, ordered by artist. Blocking; call off the main thread.
     */
    @JvmStatic
    fun getPlaylistSongs(context: Context, playlistId: Int): List<Song> = songDao(context).getTracksByPlaylistId(playlistId)

    /**
     * The id of the playlist with this title, or -1 when there is none. Blocking.
     */
    @JvmStatic
    fun findPlaylistId(context: Context, title: String): Int = playlistDao(context).getByTitle(title)?.id ?: -1

    /**
     * Starts the music service with a player action such as PLAYPAUSE or INIT.
     */
    @JvmStatic
    fun sendAction(context: Context, action: String) {
        // An explicit component is set because implicit intents cannot start services from Android
        // 5.0 on.
        context.startService(Intent(action).setClassName(context, MUSIC_SERVICE))
    }

    /**
     * Starts the given service with the action.
     */
    @JvmStatic
    fun sendServiceIntent(context: Context, action: String, service: Class<*>) {
        // From Android 8.0 on, startService throws IllegalStateException when the app is in the
        // background.
        context.startService(Intent(context, service).setAction(action))
    }

    /**
     * Asks the watch, through the phone service, to list the item's folder; the service appends
     * the name to the folder it last opened, and an empty name lists the watch's default folder.
     * The watch has no message that opens a file, so a file leaves the listing as it is.
     */
    @JvmStatic
    fun sendItem(context: Context, item: ListItem) {
        // Named files return here. An item with an empty name is sent even if it is a file, and it
        // lists the watch's default folder.
        if (item.mName.isNotEmpty() && !item.isDirectory) return
        Intent("branoro.de.wearmedia.action.ACTION_OPEN_DIRECTORY").setClassName(context, PHONE_SERVICE).apply {
            putExtra("/KEY_MESSAGE_OPEN_DIRECTORY", item.mName)
            context.startService(this)
        }
    }

    /**
     * Has the music service play this stream.
     */
    @JvmStatic
    fun playStream(context: Context, stream: StreamPlaylist) {
        Intent(ACTION_PLAY_STREAM).setClassName(context, MUSIC_SERVICE).apply {
            putExtra(EXTRA_STREAM_PLAYLIST, stream)
            context.startService(this)
        }
    }

    /**
     * Has the music service play the songs of this media, starting with the one at its songPath.
     */
    @JvmStatic
    fun playMedia(context: Context, startType: Int, playedMedia: PlayedMedia) {
        Intent(ACTION_PLAY_MEDIA).setClassName(context, MUSIC_SERVICE).apply {
            putExtra(EXTRA_START_TYPE, startType)
            putExtra(EXTRA_PLAYED_MEDIA, playedMedia)
            context.startService(this)
        }
    }
}
