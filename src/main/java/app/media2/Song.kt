/*
 * Holds one track's metadata, serializes it to flat JSON and orders tracks by a shared flag set.
 * compareTo and getSortKey test the companion's sortFlags bits in the same precedence (title,
 * artist, path, then duration), so both agree on the field in use. getDisplayName picks a label
 * from the title or the path.
 */
package app.media2

import java.io.Serializable
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import logging.Logger
import util.PathFilter
import util.SortKeys

data class Song(
    var mediaStoreId: Long = 0,
    var title: String = "",                      // Music title store
    var artist: String = "",                     // Music Artist store
    var album: String = "",                      // Music Album store
    var track: String = "",                      // Music track store
    var genre: String = "",                      // Music genre store
    var duration: Int = 0,                       // Music duration
    var size: Int = 0,
    val bookmark: Int = 0,
    var year: Int = 0,
    var playlistId: Int = 0,
    var dateAdded: Long = 0,
    val playAmount: Int = 0,
    var path: String = "",
    var imagePath: String = "",
    val rating: Int = 0,
    val lyrics: String = "",
) : Serializable, Comparable<Song> {

    /**
     * Each field goes under a fixed key; a JSONException is logged and the keys put before it are
     * still returned instead of the error propagating.
     */
    fun toJson(): String {
        var jsonObj = JSONObject()
        try {
            jsonObj.put("JSON_SONG_MEDIA_STORE_ID", this.mediaStoreId)
            jsonObj.put("JSON_SONG_TITLE", this.title)
            jsonObj.put("JSON_SONG_ARTIST", this.artist)
            jsonObj.put("JSON_SONG_ALBUM", this.album)
            jsonObj.put("JSON_SONG_TRACK", this.track)
            jsonObj.put("JSON_SONG_GENRE", this.genre)
            jsonObj.put("JSON_SONG_DURATION", this.duration)
            jsonObj.put("JSON_SONG_SIZE", this.size)
            jsonObj.put("JSON_SONG_BOOKMARK", this.bookmark)
            jsonObj.put("JSON_SONG_YEAR", this.year)
            jsonObj.put("JSON_SONG_PLAYLIST_ID", this.playlistId)
            jsonObj.put("JSON_SONG_DATE_ADDED", this.dateAdded)
            jsonObj.put("JSON_SONG_PLAY_AMOUNT", this.playAmount)
            jsonObj.put("JSON_SONG_PATH", this.path)
            jsonObj.put("JSON_SONG_IMAGE_PATH", this.imagePath)
            jsonObj.put("JSON_SONG_RATING", this.rating)
            jsonObj.put("JSON_SONG_LYRICS", this.lyrics)
        } catch (e: JSONException) {
            Logger.error("toJson: $e")
        }
        return jsonObj.toString()
    }

    /**
     * Shared by every Song, so one setting controls all comparisons; at 0, songs order by
     * duration, shortest first.
     */
    companion object {
        private var sortFlags = 0
    }

    /**
     * The first set bit among 0x800, 0x1000 and 0x20 wins, so flags 0x1800 sort by title; path
     * order lowercases with the default locale.
     */
    override fun compareTo(other: Song): Int {
        val res = when {
            sortFlags and 0x800 != 0 -> sortKeyForString(
                title,
                other.title
            ) { it.lowercase(Locale.getDefault()) }
            sortFlags and 0x1000 != 0 -> sortKeyForString(
                artist,
                other.artist
            ) { it.lowercase(Locale.getDefault()) }
            sortFlags and 0x20 != 0 ->
                path.lowercase(Locale.getDefault()).compareTo(other.path.lowercase(Locale.getDefault()))
            else -> sortKeyForNumber(duration, other.duration)
        }
        // bit 0x400 reverses the order
        return if (sortFlags and 0x400 != 0) 0 - res else res
    }

    /**
     * The unknown checks use the raw strings while the ordering uses the converted ones, so two
     * "<unknown>" values tie and "beta" against "Alpha" gives a positive result.
     */
    private fun sortKeyForString(s1: String, s2: String, convert: (String) -> String): Int {
        var n1 = convert(s1)
        var n2 = convert(s2)
        // "<unknown>" sorts after every known value
        return if (s1 == "<unknown>" && s2 != "<unknown>") 1
        else if (s1 != "<unknown>" && s2 == "<unknown>") -1
        else n1.compareTo(n2)
    }

    /**
     * Yields only -1, 0 or 1; for example, 300 against 120 gives 1.
     */
    private fun sortKeyForNumber(n1: Int, n2: Int): Int {
        return if (n1 == n2) 0 else if (n1 > n2) 1 else -1
    }

    /**
     * Returns the unconverted field that compareTo would use under the current flags, so text keys
     * keep their case.
     */
    fun getSortKey(): String {
        return if (sortFlags and 0x800 != 0) {
            title
        } else if (sortFlags and 0x1000 != 0) {
            artist
        } else if (sortFlags and 0x20 != 0) {
            path
        } else {
            SortKeys.sortKeyOf(duration)
        }
    }

    /**
     * Returns a display label for this song.
     *
     * @param displayType 1 for the title, 2 for the title unless it is unknown, anything else for the name taken from the path
     * @return a String to display as a label
     */
    fun getDisplayName(displayType: Int): String {
        return when (displayType) {
            1 -> title
            2 ->  {
                // Only the exact title "<unknown>" falls back; an empty title is returned
                // unchanged.
                if (title == "<unknown>") PathFilter.displayName(path) else title
            }
            else -> PathFilter.displayName(path)
        }
    }
}
