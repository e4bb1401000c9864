/*
 * Models a stream playlist that is linked to a stream through streamInfoId, and can turn itself
 * into a JSON string. playlistId and playlistName are var, so toJson writes whatever values they
 * hold when it is called.
 */
package app.media2

import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import logging.Logger

data class StreamPlaylist (
    val id: Int = 0,
    val streamInfoId: Int = 0,
    val name: String = "", // stream playlist name
    val url: String = "", // stream playlist url
    var playlistId: Int = 0,
    var playlistName: String = "",
    val genre: String = "",
    val lastPlayedItem: Int = 0,
    val lastPlayedList: Int = 0
) : Serializable {

    /**
     * Writes seven fields under fixed keys; lastPlayedItem and lastPlayedList are left out.
     */
    fun toJson(): String {
        val jsonObj = JSONObject()

        try {
            jsonObj.put("JSON_STREAM_PLAYLIST_ID", id)
            jsonObj.put("JSON_STREAM_PLAYLIST_STREAM_INFO_ID", streamInfoId)
            jsonObj.put("JSON_STREAM_PLAYLIST_NAME", name)
            jsonObj.put("JSON_STREAM_PLAYLIST_URL", url)
            jsonObj.put("JSON_STREAM_PLAYLIST_PLAYLIST_ID", playlistId)
            jsonObj.put("JSON_STREAM_PLAYLIST_PLAYLIST_NAME", playlistName)
            jsonObj.put("JSON_STREAM_PLAYLIST_GENRE", genre)
        } catch (e: JSONException) {
            // Keys put before the failure stay in the object, so the returned string can be
            // partial.
            Logger.error("toJson: $e")
        }

        return jsonObj.toString()
    }
}
