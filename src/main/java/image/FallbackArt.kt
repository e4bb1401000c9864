package image

import android.content.Context
import branoro.de.wearmedia.R

/**
 * Gives the image that list rows show when a media item's own art cannot be loaded: the app's
 * default art, as a drawable resource id. Rows hand it to Glide as the error image of the art
 * request, or load it directly for items that have no art (streams).
 */
class FallbackArt(context: Context) {

    /** The fallback for the art at [imagePath]; the same default art for every path. */
    fun forImage(imagePath: String?): Int = defaultArt()

    /**
     * Every fallback resolves here, so changing this resource changes the art in all rows.
     */
    fun defaultArt(): Int = R.drawable.art_1
}
