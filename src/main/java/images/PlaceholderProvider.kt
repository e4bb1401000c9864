package images

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/**
 * The stand-in art shown where a song's album art cannot be loaded: a solid colour chosen from the
 * image path, so the same album always gets the same colour.
 */
class PlaceholderProvider(private val context: Context) {
    fun forPath(path: String?): Drawable {
        // Masking the sign bit keeps the hue within 0 to 359 for negative hash codes.
        val hue = ((path ?: "").hashCode() and 0x7fffffff) % 360
        return ColorDrawable(Color.HSVToColor(floatArrayOf(hue.toFloat(), 0.45f, 0.55f)))
    }
}
