/*
 * Backs a detail screen for one played media item: the init block chooses a DAO query from
 * playedMedia.type and replaces the matching LiveData property, while the other methods write to
 * the database off the main thread. Screens read from the observable properties, and addSongList
 * carries songs that can still be added. playlistId is set only for the "playlist" type and is
 * shared by the add-song methods. Work launched on the private scope is cancelled in onCleared.
 */
package app.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import background.BackgroundExecutor
import util.PathFilter
import app.media.db.PlaylistDao
import app.media.db.SongDao
import app.media2.PlayedMedia
import app.media2.Playlist
import app.media2.Song
import app.media2.StreamPlaylist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import branoro.de.wearmedia.R
import com.simplemobiletools.commons.extensions.toast
import com.simplemobiletools.commons.models.FileDirItem
import database.Database
import logging.Logger

class DetailViewModel(
    val context: Context,
    private val playlistsDao: PlaylistDao,
    private val songsDao: SongDao,
    private val playedMedia: PlayedMedia
) : ViewModel() {

    /**
     * Starts as an empty MutableLiveData and is replaced in init only for the artist, podcast,
     * album, genre and playlist types, so observers must attach after construction to see the DAO
     * stream.
     */
    var songs: LiveData<List<Song>> = MutableLiveData()
        private set
    var playlist: LiveData<Playlist> = MutableLiveData()
        private set
    var streamPlaylistSongs: LiveData<List<StreamPlaylist>> = MutableLiveData()
        private set
    var streams: LiveData<List<PlayedMedia>> = MutableLiveData()
        private set
    val addSongList = MutableLiveData<ArrayList<Song>>()

    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Stays 0 unless the media type is "playlist", so the add-song methods then compare against
     * and insert into playlist 0.
     */
    private var playlistId = 0

    init {
        Logger.log("init: value: ${playedMedia.value}")
        // Any other type leaves all four observable properties as empty holders that never emit.
        when (playedMedia.type) {
            "artist", "podcast" -> {
                songs = songsDao.observeTracksByArtist(playedMedia.value)
            }

            "stream" -> {
                streams = Database.playedMediaDao(context).observeByUrl(playedMedia.value)
            }

            "stream_playlist" -> {
                streamPlaylistSongs = Database.streamPlaylistDao(context).observeByPlaylist(playedMedia.value)
            }

            "album" -> songs = songsDao.observeTracksByAlbum(playedMedia.value)
            "genre" -> songs = songsDao.observeTracksByGenre(playedMedia.value)
            "playlist" -> {
                // Assumes value holds a numeric playlist id; otherwise toInt throws during
                // construction.
                playlistId = playedMedia.value.toInt()
                playlist = playlistsDao.observeById(playlistId)
                songs = songsDao.observeTracksByPlaylist(playlistId)
            }
        }
    }

    fun deletePlaylist(playlist: Playlist, deleteSongs: Boolean) {
        // Playlists with ids up to 3 are reserved and cannot be deleted
        if (playlist.id > 3) {
            // All deletions run off the main thread, and the playlist row is removed last, after
            // its song rows.
            BackgroundExecutor.execute {
                if (playlist.type == "stream_playlist") {
                    Database.streamPlaylistDao(context).deleteByPlaylist(playlist.id)
                } else {
                    if (deleteSongs) {
                        val songs = Database.getPlaylistSongs(context, playlist.id)
                        val filePaths = ArrayList<String>()
                        songs.forEach { filePaths.add(it.path) }
                        val becomingDeleted = ArrayList<FileDirItem>()
                        filePaths.forEach {
                            becomingDeleted.add(
                                FileDirItem(
                                    it,
                                    PathFilter.displayName(it)
                                )
                            )
                        }
                        // Removes every song row sharing a path with this playlist's songs, not
                        // only the rows tied to this playlist.
                        filePaths.forEach {
                            Database.songDao(context).deleteByPath(it)
                        }
                    }
                    Database.songDao(context).deleteByPlaylist(playlist.id)
                }
                Database.playlistDao(context).deleteById(playlist.id)
            }
        } else {
            context.toast(R.string.all_songs_cannot_be_deleted)
        }
    }

    fun updatePlaylistMetadata(songs: List<Song>?) {
        Logger.log("updatePlaylistMetadata: ")
        scope.launch(Dispatchers.IO) {
            var duration = 0
            var size = 0L

            if (songs == null) return@launch

            // For example, songs with durations 120 and 180 give a duration of 300 and a
            // trackAmount of 2.
            songs.forEach {
                duration += it.duration
                size += it.size
            }

            val storedPlaylist = playlistsDao.getById(playedMedia.value.toInt())
            if (storedPlaylist != null) {
                storedPlaylist.duration = duration
                storedPlaylist.trackAmount = songs.size
                storedPlaylist.size = size
                // Totals are stored only for playlists of type "song"; other types are read and
                // left unchanged.
                if (storedPlaylist.type == "song") playlistsDao.update(storedPlaylist)
            }
        }
    }

    fun updateAddSongList(pSongs: ArrayList<Song>? = ArrayList()) {
        scope.launch {
            val filteredSongs = ArrayList<Song>()
            withContext(Dispatchers.IO) {
                // Keep only the songs whose path is not already in the playlist
                val playlistSongs =
                    if (pSongs.isNullOrEmpty()) Database.getPlaylistSongs(context, 1) else pSongs
                // Each candidate is checked by a linear scan of this list, so the cost grows with
                // the product of both list sizes.
                val songsAlreadyInPlaylist = songsDao.getTracksByPlaylistId(playlistId)
                for (song in playlistSongs) {
                    if (songsAlreadyInPlaylist.firstOrNull { it.path == song.path } == null) {
                        filteredSongs.add(song)
                    }
                }
            }
            Logger.log("updateAddSongList: filteredSongs: ${filteredSongs.size}")
            // This runs back on the Main dispatcher of scope, so value can be set directly.
            addSongList.value = filteredSongs
        }
    }

    fun addSongToPlaylist(song: Song, list: ArrayList<Song>?) {
        // Runs on IO within viewModelScope, which the ViewModel cancels itself, separately from
        // the private scope.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            song.playlistId = playlistId
            Logger.log("playlistId: $playlistId | addSong: song: ${song.toString()}")
            songsDao.insertSong(song)
            // Re-filters the candidates so that the inserted song drops out of addSongList.
            updateAddSongList(list)
        }
    }

    override fun onCleared() {
        // Only the private scope needs explicit cancellation here; viewModelScope is cancelled by
        // the ViewModel itself.
        scope.cancel()
    }
}
