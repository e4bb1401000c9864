package util

import java.io.File

/**
 * Checks and name helpers for file paths.
 */
object PathFilter {

    /** File name extensions of the URL-list files that open in the stream player. */
    private val streamExtensions = arrayOf(".m3u", ".m3u8")

    /** The last segment of the path, for example "song.mp3" for "/Music/song.mp3". */
    @JvmStatic
    fun displayName(path: String): String = path.substringAfterLast('/')

    /**
     * The path one level up, for example "/Music" for "/Music/Rock"; null when there is none, as
     * for "/" or "".
     */
    @JvmStatic
    fun parentOf(path: String): String? = File(path).parent

    /** True when the path names an existing regular file, not a directory. */
    @JvmStatic
    fun isFile(path: String): Boolean = File(path).isFile

    /** True for a URL-list file (.m3u, .m3u8), whatever the case of its extension. */
    @JvmStatic
    fun isStreamFile(path: String): Boolean = streamExtensions.any { path.endsWith(it, true) }

    /**
     * True for a path that should not be offered as a device song: a missing path, or a hidden
     * file or a file in a hidden folder (a path segment starting with ".").
     */
    @JvmStatic
    fun isExcluded(path: String?): Boolean =
        path == null || path.split('/').any { it.startsWith(".") }
}
