package app.media2

/**
 * Both fields default to empty strings when not given.
 */
data class StreamItemModel (
    val name: String = "", // stream name
    val url: String = "" // stream url
)
