/*
 * Asks for a folder name in a dialog and passes the entered text to callback when OK is pressed.
 * The layout is inflated and an AlertDialog with OK and Cancel is built. The block given to
 * setupDialogStuff then restyles both buttons and installs the OK handler, since
 * AlertDialog.getButton only returns buttons once the dialog is shown.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import app.config.IdResources
import app.config.LayoutResources
import app.config.StringResources
import com.simplemobiletools.commons.extensions.setupDialogStuff
import com.simplemobiletools.commons.extensions.showKeyboard
import com.simplemobiletools.commons.extensions.value
import com.simplemobiletools.commons.views.MyEditText

class FolderDialog(private val activity: Activity, val callback: (title: String) -> Unit) {

    init {
        val view = activity.layoutInflater.inflate(LayoutResources.newFolderDialog, null)

        val folderTitle = view.findViewById<MyEditText>(IdResources.newFolderTitle)
        // Both buttons get null listeners here, so Cancel keeps the dialog's default
        // close-on-click, while OK's handling is replaced below.
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setPositiveButton(StringResources.ok, null)
            .setNegativeButton(StringResources.cancel, null)
            .create()

        activity.setupDialogStuff(view, builder, StringResources.createFolder) {
            builder.showKeyboard(folderTitle)

            val positive = builder.getButton(DialogInterface.BUTTON_POSITIVE)
            val negative = builder.getButton(DialogInterface.BUTTON_NEGATIVE)

            val layoutParams = positive?.layoutParams as LinearLayout.LayoutParams
            // Each button keeps its own width instead of filling the row.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            // OK sits at the start and Cancel at the end.
            layoutParams.gravity = Gravity.START

            val layoutParams2 = negative?.layoutParams as LinearLayout.LayoutParams
            layoutParams2.width = LinearLayout.LayoutParams.WRAP_CONTENT
            layoutParams2.gravity = Gravity.END

            positive.setLayoutParams(layoutParams)
            negative.setLayoutParams(layoutParams2)

            // This listener replaces the default click handling, so the dialog is closed here by
            // hand. No check is made, so an empty title reaches callback.
            positive.setOnClickListener {
                builder.dismiss()
                val title = folderTitle.value
                callback.invoke(title)
            }
        }
    }
}
