// Stand-in for the Simple Mobile Tools commons library (com.simplemobiletools.commons), which no
// registry here serves. MyAppCompatCheckbox is an AppCompatCheckBox under the name the app's layouts and code use.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

open class MyAppCompatCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)
