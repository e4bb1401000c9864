package listeners

import com.simplemobiletools.commons.models.FileDirItem

/**
 * What the file list's adapter asks of the screen that shows it.
 */
interface FileActionsListener {
    /** Lists the current folder again. */
    fun refresh()

    /** Deletes the selected files and folders. */
    fun onFilesSelected(files: ArrayList<FileDirItem>)

    /** Sends the selected files and folders to the watch. */
    fun transferFiles(files: ArrayList<FileDirItem>)

    /** The selection changed while the list is in edit mode. */
    fun onSelectionChanged()
}
