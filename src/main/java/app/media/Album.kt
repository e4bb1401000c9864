/*
 * Holds an album's details; albums sort by title only.
 */
package app.media

data class Album(
        var album: String = "",
        var artist: String = "",
        var path: String = "",
        var imagePath: String = "",
        var songAmount: Int? = 0,
        var dateAdded: Long = 0
) : Comparable<Album> {
    /**
     * Case-sensitive: "Zoo" sorts before "apple".
     */
    override fun compareTo(other: Album): Int = album.compareTo(other.album)
}
