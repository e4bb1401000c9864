package utils

import java.io.File

/**
 * File checks and counts for the file browser and the transfer list.
 */
object FileUtils {

    /** Extensions of the files the app handles: audio files and URL-list files. */
    @JvmStatic
    val fileExtensions = arrayOf(".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac", ".m3u", ".m3u8")

    /** True when the name ends in one of [fileExtensions], whatever its case. */
    @JvmStatic
    fun isSupportedFile(file: File): Boolean = fileExtensions.any { file.name.endsWith(it, true) }

    /** The entries directly inside the directory; hidden ones (name starting with ".") only when asked. */
    @JvmStatic
    fun countItems(file: File, countHidden: Boolean): Int =
        file.listFiles()?.count { countHidden || !it.name.startsWith(".") } ?: 0

    /** The files in the directory and all its subdirectories; 1 for a plain file. */
    @JvmStatic
    fun countFiles(file: File, countHidden: Boolean): Int {
        // Any non-directory counts as 1, hidden or not, and so does a path that does not exist.
        if (!file.isDirectory) return 1
        var count = 0
        // listFiles() is null for an unreadable directory, which then adds nothing. Hidden
        // subdirectories are still walked; only hidden files are skipped.
        file.listFiles()?.forEach {
            if (it.isDirectory) count += countFiles(it, countHidden)
            else if (countHidden || !it.name.startsWith(".")) count++
        }
        return count
    }

    /** The summed length of the files in the directory and all its subdirectories. */
    @JvmStatic
    fun calculateSize(file: File, countHidden: Boolean): Long {
        var size = 0L
        // As in countFiles, hidden folders are still walked, and an unreadable directory adds 0.
        file.listFiles()?.forEach {
            if (it.isDirectory) size += calculateSize(it, countHidden)
            else if (countHidden || !it.name.startsWith(".")) size += it.length()
        }
        return size
    }

    /** The length of a file, or the size of a directory as [calculateSize] gives it. */
    @JvmStatic
    fun getSize(file: File, countHidden: Boolean): Long =
        if (file.isDirectory) calculateSize(file, countHidden) else file.length()
}
