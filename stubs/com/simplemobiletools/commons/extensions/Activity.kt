// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. setupDialogStuff shows an AlertDialog with a view and a title;
// deleteFiles deletes files (java.io.File) off the main thread and reports whether all went.
package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.simplemobiletools.commons.activities.BaseSimpleActivity
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.models.FileDirItem
import java.io.File

/**
 * Puts [view] into [dialog], sets the title ([titleId] if not 0, else [titleText] if not empty),
 * shows the dialog, then runs [callback] (its buttons exist from then on). Nothing is shown once
 * the activity is finishing.
 */
@JvmOverloads
fun Activity.setupDialogStuff(view: View, dialog: AlertDialog, titleId: Int = 0, titleText: String = "", callback: (() -> Unit)? = null) {
    if (isDestroyed || isFinishing) {
        return
    }
    dialog.setView(view)
    if (titleId != 0) {
        dialog.setTitle(titleId)
    } else if (titleText.isNotEmpty()) {
        dialog.setTitle(titleText)
    }
    dialog.show()
    callback?.invoke()
}

/**
 * Deletes [files] on a background thread: files always, folders with their contents only when
 * [allowDeleteFolder] is true. [callback] gets true when every item was deleted, and may run on
 * that background thread.
 */
fun BaseSimpleActivity.deleteFiles(files: ArrayList<FileDirItem>, allowDeleteFolder: Boolean = false, callback: ((wasSuccess: Boolean) -> Unit)? = null) {
    ensureBackgroundThread {
        var wasSuccess = true
        for (item in files) {
            val file = File(item.path)
            val deleted = if (file.isDirectory) allowDeleteFolder && file.deleteRecursively() else file.delete()
            if (!deleted) {
                wasSuccess = false
            }
        }
        callback?.invoke(wasSuccess)
    }
}
