/*
 * Wraps one genre name, empty by default, with data class equality.
 */
package app.media2

data class Genre(
    val genre: String = "",
)
