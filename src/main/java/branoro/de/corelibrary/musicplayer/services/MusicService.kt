/*
 * Runs a background audio player driven by intent actions: onStartCommand maps each action to
 * loading the queue, toggling, skipping, jumping to a position, setting up the equalizer or
 * releasing everything. The queue, position, stream and player live in the companion, and work
 * done on BackgroundExecutor hands its results back through a main-looper handler before touching
 * them. Every playback path ends in play, which resets the shared MediaPlayer and prepares it
 * asynchronously; onPrepared then starts it, and onCompletion or onError decide what follows.
 * After each change, postState sends the playing flag on both event buses.
 */
package branoro.de.corelibrary.musicplayer.services

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.media.audiofx.Equalizer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.media2.FlagHolder
import app.media2.PlayedMedia
import app.media2.Song
import app.media2.StreamPlaylist
import background.BackgroundExecutor
import common.EqualizerInitEvent
import database.Database
import logging.Logger
import org.greenrobot.eventbus.EventBus
import preferences.EqualizerPrefs
import wear.transfer.WearMediaManager
import java.io.IOException
import kotlin.random.Random

/**
 * Plays the songs of the current queue, or one stream URL, with a MediaPlayer. Started with one of
 * the player actions; the queue, the stream and the player are kept in the companion so the
 * screens can read them. Every change of the playing state is posted as a [FlagHolder].
 */
class MusicService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    /**
     * Companion fields outlive a service instance; release clears the player and equalizer, but
     * songs, songPosition and stream stay set.
     */
    companion object {
        private const val ACTION_INIT = "branoro.de.corelibrary.musicplayer.action.INIT"
        private const val ACTION_PLAYPAUSE = "branoro.de.corelibrary.musicplayer.action.PLAYPAUSE"
        private const val ACTION_PAUSE = "branoro.de.corelibrary.musicplayer.action.PAUSE"
        private const val ACTION_NEXT = "branoro.de.corelibrary.musicplayer.action.NEXT"
        private const val ACTION_PREVIOUS = "branoro.de.corelibrary.musicplayer.action.PREVIOUS"
        private const val ACTION_FINISH = "branoro.de.corelibrary.musicplayer.action.FINISH"
        private const val ACTION_PLAYPOS = "branoro.de.corelibrary.musicplayer.action.PLAYPOS"
        private const val ACTION_SETUP_EQUALIZER = "branoro.de.corelibrary.musicplayer.action.SETUP_EQUALIZER"
        private const val ACTION_REFRESH_LIST = "branoro.de.corelibrary.musicplayer.action.REFRESH_LIST"

        private var player: MediaPlayer? = null
        /**
         * True only between onPrepared and the next reset, so playPause knows whether start() is
         * allowed on the existing player.
         */
        private var prepared = false
        private var songs: List<Song> = emptyList()
        /**
         * Not clamped here; PLAYPOS can store any int, and playSong then plays nothing when it is
         * out of range, because getOrNull returns null.
         */
        private var songPosition = 0
        /**
         * Non-null while a stream URL is the current item; playSong clears it, so a queued song
         * and a stream are never current together.
         */
        private var stream: StreamPlaylist? = null

        /** Created for the player's audio session on SETUP_EQUALIZER or when playback starts. */
        var equalizer: Equalizer? = null
            private set

        /** The queued song at the current position; null while a stream plays or nothing is queued. */
        @get:JvmName("currentSongValue")
        val currentSong: Song?
            get() = if (stream == null) songs.getOrNull(songPosition) else null

        /**
         * Both functions return the property's value; the JvmName on its getter keeps it from
         * clashing with getCurrentSong on the JVM.
         */
        fun currentSong(): Song? = currentSong

        fun getCurrentSong(): Song? = currentSong

        fun currentStream(): StreamPlaylist? = stream

        /**
         * False when no player exists yet.
         */
        fun isPlaying(): Boolean = player?.isPlaying == true

        fun isStreaming(): Boolean = stream != null
    }

    /**
     * Lets background results reach the companion state on the main thread, where onStartCommand
     * also runs.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("MusicService: ${intent?.action}")
        when (intent?.action) {
            ACTION_INIT, ACTION_REFRESH_LIST -> loadSongs()
            ACTION_PLAYPAUSE -> playPause()
            // Only a playing player is paused, so PAUSE on an idle or unprepared player does
            // nothing and posts no state.
            ACTION_PAUSE -> if (isPlaying()) {
                player?.pause()
                postState()
            }
            ACTION_NEXT -> next()
            ACTION_PREVIOUS -> previous()
            ACTION_PLAYPOS -> {
                // A missing extra means position 0.
                songPosition = intent.getIntExtra("song_position", 0)
                playSong()
            }
            ACTION_SETUP_EQUALIZER -> setupEqualizer()
            ACTION_FINISH -> {
                release()
                postState()
                stopSelf()
            }
            Database.ACTION_PLAY_STREAM -> {
                // A missing extra leaves stream null, and nothing new plays.
                stream = intent.getSerializableExtra(Database.EXTRA_STREAM_PLAYLIST) as StreamPlaylist?
                stream?.let { play(it.url) }
            }
            Database.ACTION_PLAY_MEDIA -> {
                val playedMedia = intent.getSerializableExtra(Database.EXTRA_PLAYED_MEDIA) as PlayedMedia
                BackgroundExecutor.execute {
                    val manager = WearMediaManager(this)
                    val mediaSongs = manager.getSongsByTable(playedMedia.type, playedMedia.value)
                    val index = manager.indexOfSongByPath(mediaSongs, playedMedia.songPath)
                    // The index is -1 when the path is not in the list, which falls back to the
                    // first song.
                    handler.post {
                        songs = mediaSongs
                        songPosition = if (index >= 0) index else 0
                        playSong()
                    }
                }
            }
        }
        // The system does not restart the service with a null intent after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    /**
     * Refreshes the device songs (playlist 1) and, while nothing is queued, queues the songs of
     * the config's current playlist, in the order the watch-side playlist list shows them (its
     * row index comes back as PLAYPOS).
     */
    private fun loadSongs() {
        BackgroundExecutor.execute {
            val manager = WearMediaManager(this)
            manager.refreshDeviceSongs()
            val playlistSongs = manager.getSongsByPlaylistId(Database.config(this).getCurrentPlaylist())
            handler.post {
                // Only an empty queue is replaced, so a queue set by PLAY_MEDIA survives INIT and
                // REFRESH_LIST.
                if (songs.isEmpty()) {
                    songs = playlistSongs
                    songPosition = 0
                }
                postState()
            }
        }
    }

    private fun playPause() {
        val mediaPlayer = player
        when {
            mediaPlayer != null && mediaPlayer.isPlaying -> mediaPlayer.pause()
            mediaPlayer != null && prepared -> mediaPlayer.start()
            else -> {
                // With no player or an unprepared one, the current item starts from scratch: the
                // stream if set, else the song at songPosition. play posts state itself, hence the
                // return.
                stream?.let { play(it.url) } ?: playSong()
                return
            }
        }
        postState()
    }

    private fun next() {
        if (songs.isEmpty()) return
        // Shuffle may pick the current index again; otherwise it wraps, e.g. position 4 of 5 songs
        // gives 0.
        songPosition = if (Database.config(this).isShuffleEnabled()) Random.nextInt(songs.size)
        else (songPosition + 1) % songs.size
        playSong()
    }

    private fun previous() {
        if (songs.isEmpty()) return
        // Wraps backwards: position 0 of 5 songs gives 4.
        songPosition = if (songPosition > 0) songPosition - 1 else songs.size - 1
        playSong()
    }

    private fun playSong() {
        stream = null
        songs.getOrNull(songPosition)?.let { play(it.path) }
    }

    private fun play(path: String) {
        val mediaPlayer = mediaPlayer()
        // The equalizer is bound to this player's audio session, so it is made once per player and
        // dropped again by release.
        if (equalizer == null) setupEqualizer()
        // Cleared before reset so playPause won't call start() while preparation is still pending.
        prepared = false
        mediaPlayer.reset()
        try {
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepareAsync()
        } catch (e: IOException) {
            Logger.log("MusicService: play: $e")
            // A failed setDataSource goes through the same reset as a player error.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        }
        postState()
    }

    /**
     * Listeners are attached once, when the player is created; later calls reuse it until release
     * sets player to null.
     */
    private fun mediaPlayer(): MediaPlayer = player ?: MediaPlayer().also {
        it.setOnPreparedListener(this)
        it.setOnCompletionListener(this)
        it.setOnErrorListener(this)
        player = it
    }

    /** A new equalizer gets the band levels the equalizer screen stored. */
    private fun setupEqualizer() {
        val levels = EqualizerPrefs.getInstance(this).run { listOf(bandLevel0, bandLevel1, bandLevel2, bandLevel3, bandLevel4) }
        // Priority 0 on the player's session; this creates the player if none exists yet.
        equalizer = Equalizer(0, mediaPlayer().audioSessionId).apply {
            enabled = Database.config(this@MusicService).isEqualizerOn()
            // Only as many bands as both the device and the five stored levels provide get set;
            // with 3 device bands, levels 3 and 4 are ignored.
            for (band in 0 until minOf(numberOfBands.toInt(), levels.size)) setBandLevel(band.toShort(), levels[band].toShort())
        }
        EventBus.getDefault().post(EqualizerInitEvent())
    }

    private fun release() {
        equalizer?.release()
        equalizer = null
        player?.release()
        player = null
        prepared = false
    }

    private fun postState() {
        EventBus.getDefault().post(FlagHolder(isPlaying()))
        // The same flag goes to the app's bus and to the wear transfer bus.
        wear.transfer.EventBus.instance().post(FlagHolder(isPlaying()))
    }

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        mp.start()
        postState()
    }

    /** A song is repeated when the config says so, otherwise the next one plays; a stream stops. */
    override fun onCompletion(mp: MediaPlayer) {
        when {
            // A finished stream is not restarted; only the stopped state is posted.
            stream != null -> postState()
            Database.config(this).isRepeatSong() -> playSong()
            else -> next()
        }
    }

    /** Any error stops playback; the next PLAYPAUSE starts the item again. */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Logger.log("MusicService: onError: $what | $extra")
        prepared = false
        mp.reset()
        postState()
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion
        // afterwards.
        return true
    }
}
