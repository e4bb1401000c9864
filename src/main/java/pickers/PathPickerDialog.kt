package pickers

import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import extensions.FileOperations
import extensions.ContextHelpers

/**
 * Lets the user jump to another storage: internal storage, the SD card when there is one, and
 * the root folder when [showRoot]. The storage holding [currentPath] is checked; picking one
 * closes the dialog and hands its path to [callback].
 */
class PathPickerDialog(
    val activity: BaseSimpleActivity, val currentPath: String, val showRoot: Boolean,
    val callback: (pickedPath: String) -> Unit
) {
    init {
        val paths = ArrayList<String>()
        paths.add(ContextHelpers.getInternalStoragePath(activity))
        val sdCardPath = FileOperations.getSdCardPath(activity)
        // With no SD card, its entry is left out and the list shifts up.
        if (sdCardPath.isNotEmpty()) {
            paths.add(sdCardPath)
        }
        if (showRoot) {
            paths.add("/")
        }
        // The longest storage path that currentPath starts with is its storage; "/" matches any.
        val checked = paths.indices.filter { currentPath.startsWith(paths[it]) }.maxByOrNull { paths[it].length } ?: -1
        // For "/storage/emulated/0/Music", both internal storage and "/" match, and internal
        // storage is checked as the longer one. With no match, -1 checks nothing.
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(paths.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                callback(paths[which])
            }
            .create()
            .show()
    }
}
