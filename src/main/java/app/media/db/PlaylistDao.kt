/*
 * Declares playlist storage: an insert that returns a Long, update, deletes by object, by Int id
 * or of all rows, and reads as a list, a nullable single row or LiveData.
 */
package app.media.db

import androidx.lifecycle.LiveData
import app.media2.Playlist

/**
 * Playlists table (`playlists`); implemented by [PlaylistDaoImpl].
 */
interface PlaylistDao {
    fun insert(playlist: Playlist): Long

    fun update(playlist: Playlist)

    fun delete(playlist: Playlist)

    fun deleteById(id: Int)

    fun deleteAll()

    fun getAll(): List<Playlist>

    fun getById(id: Int): Playlist?

    fun observeById(id: Int): LiveData<Playlist>

    fun getByTitle(title: String): Playlist?
}
