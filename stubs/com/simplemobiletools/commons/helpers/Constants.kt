// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. ensureBackgroundThread runs a block off the main thread.
package com.simplemobiletools.commons.helpers

import android.os.Looper

/** On the main thread [callback] runs on a new thread; on any other thread it runs at once. */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}
