/*
 * Holds an artist's details; artists sort by name only, ignoring genre and counts.
 */
package app.media

data class Artist(
        var artist: String = "",
        var path: String = "",
        var imagePath: String = "",
        var songAmount: Int? = 0,
        var dateAdded: Long = 0,
        val genre: String? = ""
) : Comparable<Artist> {
    /**
     * Case-sensitive, like the album order.
     */
    override fun compareTo(other: Artist): Int = artist.compareTo(other.artist)
}
