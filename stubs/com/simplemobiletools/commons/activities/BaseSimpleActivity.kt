// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. BaseSimpleActivity is a plain AppCompatActivity base with the two members
// the app calls: isAskingPermissions and handleSAFDialog.
package com.simplemobiletools.commons.activities

import androidx.appcompat.app.AppCompatActivity

open class BaseSimpleActivity : AppCompatActivity() {
    /** True while a permission request is open; callers skip their work then. Nothing here sets it. */
    var isAskingPermissions = false

    /**
     * Asks for storage access to [path] through the Storage Access Framework when that is needed,
     * and returns true if a dialog was shown. This stand-in works on java.io.File paths only, so
     * no dialog is needed: it runs [callback] at once and returns false.
     */
    fun handleSAFDialog(path: String, callback: () -> Unit): Boolean {
        callback()
        return false
    }
}
