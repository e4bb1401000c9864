/*
 * Describes a playlist with its totals, bookmark position and watch copy status, and flattens
 * those fields into a JSON string for storage or transfer.
 */
package app.media2

import java.io.Serializable

import org.json.JSONException
import org.json.JSONObject

import logging.Logger

/**
 * Data class equality and copy cover all twelve constructor fields, including the bookmark ones,
 * which are read-only.
 */
data class Playlist(
    var id: Int = 0,
    var type: String? = "",
    var title: String = "",
    val customImagePath:String =  "",
    var trackAmount: Int = 0,
    var duration: Int = 0,
    var size: Long = 0,
    var copyStatusToWatch: String = "",
    val bookmarkTrack: Int = 0,
    val bookmarkSecond: Int = 0,
    val bookmarkDate: Long = 0,
    var dateAdded: Long = 0,
) :  Serializable {

    /**
     * Each field goes under a fixed key. If a JSONException is thrown, it is logged and the keys
     * put before it are still returned as a string instead of the error propagating.
     */
    fun toJson(): String {
        var jsonObj = JSONObject()
        try {
            jsonObj.put("JSON_PLAYLIST_ID", this.id)
            jsonObj.put("JSON_PLAYLIST_TYPE", this.type)
            jsonObj.put("JSON_PLAYLIST_TITLE", this.title)
            jsonObj.put("JSON_PLAYLIST_IMAGE_PATH", this.customImagePath)
            jsonObj.put("JSON_PLAYLIST_TRACK_AMOUNT", this.trackAmount)
            jsonObj.put("JSON_PLAYLIST_DURATION", this.duration)
            jsonObj.put("JSON_PLAYLIST_SIZE", this.size)
            jsonObj.put("JSON_PLAYLIST_TRANSFER_TO_WATCH", this.copyStatusToWatch)
            jsonObj.put("JSON_PLAYLIST_BOOKMARK_TRACK", this.bookmarkTrack)
            jsonObj.put("JSON_PLAYLIST_BOOKMARK_SECOND", this.bookmarkSecond)
            jsonObj.put("JSON_PLAYLIST_BOOKMARK_DATE", this.bookmarkDate)
            jsonObj.put("JSON_PLAYLIST_DATE_ADDED", this.dateAdded)
        } catch (e: JSONException) {
            Logger.error("toJson: $e")
        }
        return jsonObj.toString()
    }

}
