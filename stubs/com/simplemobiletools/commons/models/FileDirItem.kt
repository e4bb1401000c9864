// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. FileDirItem describes one file or folder (path, name, isDirectory,
// children, size, modified), sorts folders first and then by the bits in FileDirItem.sorting, and
// gives the text of the fast-scroll bubble.
package com.simplemobiletools.commons.models

import android.content.Context
import android.text.format.DateFormat
import android.text.format.Formatter

open class FileDirItem(
    val path: String,
    val name: String = "",
    val isDirectory: Boolean = false,
    val children: Int = 0,
    val size: Long = 0L,
    val modified: Long = 0L
) : Comparable<FileDirItem> {

    companion object {
        const val SORT_BY_NAME = 1
        const val SORT_BY_DATE_MODIFIED = 2
        const val SORT_BY_SIZE = 4
        const val SORT_BY_EXTENSION = 8
        const val SORT_DESCENDING = 1024

        /** How compareTo orders items: one SORT_BY_* bit, plus SORT_DESCENDING. Set before sorting. */
        var sorting = 0
    }

    /** The part of the name after its last dot, or "" for folders and names without one. */
    val extension: String
        get() = if (isDirectory || !name.contains('.')) "" else name.substringAfterLast('.')

    override fun compareTo(other: FileDirItem): Int {
        // Folders always come before files, whatever the direction.
        if (isDirectory != other.isDirectory) {
            return if (isDirectory) -1 else 1
        }
        val result = when {
            sorting and SORT_BY_SIZE != 0 -> size.compareTo(other.size)
            sorting and SORT_BY_DATE_MODIFIED != 0 -> modified.compareTo(other.modified)
            sorting and SORT_BY_EXTENSION != 0 -> extension.lowercase().compareTo(other.extension.lowercase())
            else -> name.lowercase().compareTo(other.name.lowercase())
        }
        return if (sorting and SORT_DESCENDING != 0) -result else result
    }

    /** The fast-scroll bubble text: the value the list is sorted by. */
    fun getBubbleText(context: Context): String = when {
        sorting and SORT_BY_SIZE != 0 -> Formatter.formatShortFileSize(context, size)
        sorting and SORT_BY_DATE_MODIFIED != 0 -> DateFormat.getDateFormat(context).format(modified)
        sorting and SORT_BY_EXTENSION != 0 -> extension.lowercase()
        else -> name
    }
}
