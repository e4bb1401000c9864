package app.media.db

import androidx.lifecycle.LiveData
import app.media2.StreamInfo
import app.media2.StreamUrl

/**
 * Radio streams (`stream_info`) and the URLs mapped to them (`stream_url`); implemented by
 * [StreamInfoDaoImpl].
 */
interface StreamInfoDao {
    fun insertStream(streamInfo: StreamInfo): Long

    fun insertUrl(streamUrl: StreamUrl)

    fun deleteAllStreams()

    fun deleteAllUrls()

    fun observeStreams(): LiveData<List<StreamInfo>>

    /**
     * Gives an empty list when the stream has no URL rows.
     */
    fun getStreamUrls(streamInfoId: Int): List<StreamUrl>

    /**
     * The query string is used as a LIKE pattern.
     */
    fun search(query: String): List<StreamInfo>
}
