// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. Dialog.showKeyboard focuses an EditText of a shown dialog and brings up
// the soft keyboard.
package com.simplemobiletools.commons.extensions

import android.app.Dialog
import android.view.WindowManager
import android.widget.EditText

fun Dialog.showKeyboard(editText: EditText) {
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    // Unlike the library, this stub leaves the cursor where it is instead of moving it to the end
    // of the text.
    editText.requestFocus()
}
