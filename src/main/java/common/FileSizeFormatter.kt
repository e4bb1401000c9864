package common

import java.util.Locale

/**
 * Formats a byte count for display, for example 1536000 as "1.5 MB" (si, steps of 1000) or
 * "1.5 MiB" (steps of 1024). Counts below one step stay in bytes, for example "512 B".
 */
object FileSizeFormatter {

    @JvmStatic
    @JvmOverloads
    fun format(bytes: Long, si: Boolean = true): String {
        val unit = if (si) 1000 else 1024
        if (bytes < unit) return "$bytes B"
        // exp is the largest power of unit not above bytes, for example 2 for 1536000 with steps
        // of 1000.
        val exp = (Math.log(bytes.toDouble()) / Math.log(unit.toDouble())).toInt()
        // exp 1 is k (or K). Even Long.MAX_VALUE only reaches exp 6, E.
        val prefix = "${(if (si) "kMGTPE" else "KMGTPE")[exp - 1]}${if (si) "" else "i"}"
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit.toDouble(), exp.toDouble()), prefix)
    }

    @JvmStatic
    fun format(bytes: Int, si: Boolean): String = format(bytes.toLong(), si)
}
