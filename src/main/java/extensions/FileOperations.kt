package extensions

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.documentfile.provider.DocumentFile
import com.simplemobiletools.commons.models.FileDirItem
import settings.AppSettings

/**
 * Lists folders of the SD card through the document tree the user granted for it
 * (AppSettings.externalTreeUri), since plain file access is not allowed there.
 */
object FileOperations {
    /** The SD card's root, for example "/storage/1234-5678", or "" when there is none. */
    @JvmStatic
    fun getSdCardPath(context: Context): String {
        val internal = Environment.getExternalStorageDirectory().absolutePath
        // Each app-specific folder sits under its storage root, so cutting at "/Android/data/"
        // leaves that root. The first root that is not internal storage counts as the SD card.
        return context.getExternalFilesDirs(null).filterNotNull()
            .map { it.absolutePath.substringBefore("/Android/data/") }
            .firstOrNull { it != internal } ?: ""
    }

    /** True for a path on the SD card. */
    @JvmStatic
    fun isExternalPath(context: Context, path: String): Boolean {
        val sdCardPath = getSdCardPath(context)
        // Without the emptiness check, a device with no SD card would match every path.
        return sdCardPath.isNotEmpty() && path.startsWith(sdCardPath)
    }

    /**
     * Lists the folder [path] of the SD card and hands the entries to [callback]; hidden ones
     * (a name starting with ".") only when [showHidden]. A folder's size is summed only when
     * [getProperFileSize], else it is 0. An unknown folder gives an empty list.
     */
    @JvmStatic
    fun getExternalItems(
        context: Context, path: String, showHidden: Boolean, getProperFileSize: Boolean,
        callback: (ArrayList<FileDirItem>) -> Unit
    ) {
        val items = ArrayList<FileDirItem>()
        var document = DocumentFile.fromTreeUri(context, Uri.parse(AppSettings.get(context).externalTreeUri))
        // Walks the granted tree one path segment at a time from the SD card root. A segment that
        // is not found leaves null, so nothing is listed.
        path.substring(getSdCardPath(context).length).split('/').filter { it.isNotEmpty() }.forEach {
            document = document?.findFile(it)
        }
        document?.listFiles()?.forEach { file ->
            val name = file.name ?: return@forEach
            if (!showHidden && name.startsWith(".")) {
                return@forEach
            }
            val isDirectory = file.isDirectory
            val children = if (isDirectory) file.listFiles().size else 0
            val size = when {
                !isDirectory -> file.length()
                getProperFileSize -> getSize(file)
                else -> 0L
            }
            // trimEnd keeps a path ending in "/" from producing a double slash.
            items.add(FileDirItem(path.trimEnd('/') + "/" + name, name, isDirectory, children, size, file.lastModified()))
        }
        callback(items)
    }

    /**
     * Sums file lengths over the whole subtree, one recursive listing per folder; an empty folder
     * gives 0.
     */
    private fun getSize(document: DocumentFile): Long =
        if (document.isDirectory) document.listFiles().sumOf { getSize(it) } else document.length()
}
