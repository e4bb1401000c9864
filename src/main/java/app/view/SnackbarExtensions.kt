/*
 * Shows the text in a short Snackbar attached to this view.
 */
package app.view

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(text: String) {
    Snackbar.make(this, text, Snackbar.LENGTH_SHORT).show()
}
