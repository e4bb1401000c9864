package app.media.db

import androidx.lifecycle.LiveData
import app.media2.StreamPlaylist

/**
 * Stream entries (`stream_playlist`); implemented by [StreamPlaylistDaoImpl]. Entries with
 * playlist_id 0 belong to no playlist: they are the list the stream player shows last.
 */
interface StreamPlaylistDao {
    /**
     * The returned row id is the entry's id when it was inserted with id 0.
     */
    fun insert(stream: StreamPlaylist): Long

    fun insertStreams(streams: List<StreamPlaylist>)

    fun clearStreams()

    fun getAllStreams(): List<StreamPlaylist>

    fun getByPlaylist(playlistId: String): List<StreamPlaylist>

    fun observeByPlaylist(playlistId: String): LiveData<List<StreamPlaylist>>

    /**
     * Returns null when no entry matches both the playlist name and the url.
     */
    fun getByPlaylistName(playlistName: String, url: String): StreamPlaylist?

    fun deleteByPlaylist(playlistId: Int)
}
