// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. EditText.value is the entered text, trimmed.
package com.simplemobiletools.commons.extensions

import android.widget.EditText

val EditText.value: String
    get() = text.toString().trim()
