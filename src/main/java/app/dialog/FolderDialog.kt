package app.dialog

import android.app.Activity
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
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
            .setPositiveButton(StringResources.ok, null)
            .setNegativeButton(StringResources.cancel, null)
            .create()

        activity.setupDialogStuff(view, builder, StringResources.createFolder) {
            builder.showKeyboard(folderTitle)

            // -1 and -2 are the dialog's positive and negative button ids.
            val positive = builder.getButton(-1)
            val negative = builder.getButton(-2)

            val layoutParams = positive?.layoutParams as LinearLayout.LayoutParams
            // -2 is WRAP_CONTENT, so each button keeps its own width instead of filling the row.
            layoutParams.width = -2
            // 8388611 is Gravity.START: OK sits at the start and Cancel (8388613, END) at the end.
            layoutParams.gravity = 8388611

            val layoutParams2 = negative?.layoutParams as LinearLayout.LayoutParams
            layoutParams2.width = -2
            layoutParams2.gravity = 8388613

            positive.setLayoutParams(layoutParams)
            negative.setLayoutParams(layoutParams2)

            // This replaces the default handler, so the dialog closes only here, before the
            // callback runs with the entered title.
            positive.setOnClickListener {
                builder.dismiss()
                val title = folderTitle.value
                callback.invoke(title)
            }
        }
    }
}
