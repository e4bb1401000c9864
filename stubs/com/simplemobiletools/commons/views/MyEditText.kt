// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. MyEditText is an EditText under the name the app's layouts and code use.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class MyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)
