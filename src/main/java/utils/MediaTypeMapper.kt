package utils

/**
 * Maps the value of a PlayedMedia to the id it stands for.
 */
object MediaTypeMapper {

    /**
     * The playlist id held by the value of a "playlist" PlayedMedia, for example 2 for "2". Throws
     * NumberFormatException when the value is not a number.
     */
    @JvmStatic
    fun toPlaylistId(value: String): Int = value.toInt()
}
