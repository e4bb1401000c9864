/*
 * Declares song reads and writes: bulk and single inserts; deletes by playlist, path, media store
 * id or the whole table; and reads by playlist, album, artist, genre, path or search text. Several
 * reads return LiveData lists an observer can follow, and further methods return Album, Artist,
 * Genre and AudioBook lists.
 */
package app.media.db

import androidx.lifecycle.LiveData
import app.media.Album
import app.media.Artist
import app.media2.AudioBook
import app.media2.Genre
import app.media2.Song

/**
 * Songs table (`songs`, keyed by path and playlist_id); implemented by [SongDaoImpl].
 */
interface SongDao {
    fun getAllTracks(): List<Song>

    fun insertTracks(songsToInsert: List<Song>)

    fun searchTracks(wildcard: String): List<Song>

    fun getTracksByPlaylistId(playlistId: Int): List<Song>

    fun observeAlbums(): LiveData<List<Album>>

    fun getTracksByAlbum(album: String): List<Song>

    fun deleteByPlaylist(playlistId: Int)

    fun getRecentTracks(): List<Song>

    fun getGenres(): List<Genre>

    fun getByPlaylist(playlistId: Int): List<Song>

    fun observeTracksByArtist(artist: String): LiveData<List<Song>>

    fun getTrackByPath(trackPath: String): Song?

    fun deleteSongs(songs: List<Song>)

    fun observeTracksByAlbum(album: String): LiveData<List<Song>>

    fun observeTracksByGenre(genre: String): LiveData<List<Song>>

    /**
     * Takes the playlist id as a String, while getTracksByPlaylistId, getByPlaylist and
     * observeTracksByPlaylist take an Int.
     */
    fun getForPlaylist(playlistId: String): List<Song>

    fun observeArtists(): LiveData<List<Artist>>

    fun getAudioBooks(): List<AudioBook>

    fun insertSong(song: Song)

    fun getByMediaStoreId(mediaStoreId: Long): List<Song>

    fun deleteByPath(path: String)

    fun deleteByMediaStoreId(mediaStoreId: Long)

    fun getByGenre(genre: String): List<Song>

    fun getByArtist(artist: String): List<Song>

    fun deleteAllTracks()

    fun cleanUp()

    fun deleteCustomPlaylistSongs()

    fun observeTracksByPlaylist(playlistId: Int): LiveData<List<Song>>
}
