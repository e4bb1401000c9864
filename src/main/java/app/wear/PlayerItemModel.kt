package app.wear

/**
 * One row of the watch player list: sub is the second line (artist, or the stream name), title the
 * first line (song title, or the stream URL), path the file path or stream URL that is played.
 */
data class PlayerItemModel(
    val sub: String?,
    val title: String?,
    val path: String?
)
