/*
 * Moshi-serialized record of a named stream and its URLs, read from keys name and urls.
 */
package branoro.de.corelibrary.musicplayer.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamJson(
    @Json(name = "name") val name: String = "",
    @Json(name = "urls") var urlList: List<String> = listOf()
)
