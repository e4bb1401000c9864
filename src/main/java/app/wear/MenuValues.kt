/*
 * Holds on/off flags for stream mode, shuffle, song repeat and favorite, each false by default.
 */
package app.wear

data class MenuValues(
    var isStream: Boolean = false,
    var isShuffleEnabled: Boolean = false,
    var repeatSong: Boolean = false,
    var isFavorite: Boolean = false
)
