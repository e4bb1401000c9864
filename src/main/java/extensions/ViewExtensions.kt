package extensions

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Calls back with the whole text after every change of the field's text.
 */
fun EditText.onTextChanged(callback: (String) -> Unit) {
    // Only afterTextChanged calls back, once per edit, with the full text after it.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            callback(s.toString())
        }
    })
}

/**
 * Hides the soft keyboard from the activity's window.
 */
fun hideKeyboard(activity: Activity) {
    // With no focused view, the decor view still carries the window token the keyboard is tied to.
    val view = activity.currentFocus ?: activity.window.decorView
    val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
