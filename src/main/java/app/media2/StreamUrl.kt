/*
 * Links one URL to a stream through streamInfoId; immutable and Serializable.
 */
package app.media2

import java.io.Serializable

data class StreamUrl (
    val id: Int = 0,
    val streamInfoId: Int = 0,
    val url: String = ""
) : Serializable
