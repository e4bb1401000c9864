/*
 * Record of an audiobook's artist, album and image path, all defaulting to empty.
 */
package app.media2

data class AudioBook(
    val artist: String = "",
    val album: String = "",
    val imagePath: String = ""
)
