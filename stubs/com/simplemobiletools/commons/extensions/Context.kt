// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. Context.toast shows a Toast with a string resource, from any thread.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows the string [id] as a Toast; off the main thread it is posted to the main thread. */
@JvmOverloads
fun Context.toast(id: Int, length: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, id, length).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, id, length).show() }
    }
}
