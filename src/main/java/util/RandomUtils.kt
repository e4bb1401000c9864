package util

/**
 * Small helpers for random ids and duration texts.
 */
object RandomUtils {

    /** A random number within the range, both ends included. */
    @JvmStatic
    fun randomInt(range: IntRange): Int = range.random()

    /** A duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(duration: Int): String = SortKeys.sortKeyOf(duration)
}
