/*
 * Declares the queries on recently played media: insert returns a row id, lookups go by type or
 * value, and observeByUrl returns observable results.
 */
package app.media.db

import androidx.lifecycle.LiveData
import app.media2.PlayedMedia

/**
 * Recently played media (`played_media`); implemented by [PlayedMediaDaoImpl].
 */
interface PlayedMediaDao {
    fun insert(playedMedia: PlayedMedia): Long

    fun getAll(): List<PlayedMedia>

    fun getByType(type: String): List<PlayedMedia>

    /**
     * Null means no row carries this value.
     */
    fun findByValue(value: String): PlayedMedia?

    fun deleteByValue(value: String)

    fun observeByUrl(url: String): LiveData<List<PlayedMedia>>
}
