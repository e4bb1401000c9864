package theme

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Colour resources resolved against a context's theme.
 */
object Colors {
    /**
     * Applies the context's theme on every API level, unlike Resources.getColor before API 23.
     */
    @JvmStatic
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
