/*
 * Immutable, Serializable record of a stream's details and counts; every field defaults to zero or
 * an empty string.
 */
package app.media2

import java.io.Serializable

data class StreamInfo (
    val id: Int = 0,
    val name: String = "",
    val info: String = "",
    val website: String = "",
    val genre: String = "",
    val urlCount: Int = 0,
    val playAmount: Int = 0
) : Serializable
