package extensions

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import branoro.de.wearmedia.R
import settings.AppSettings

/**
 * Paths and colours the file browser reads off the device and the settings.
 */
object ContextHelpers {
    /** The root of internal storage without a trailing slash, for example "/storage/emulated/0". */
    @JvmStatic
    fun getInternalStoragePath(context: Context): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /** The text colour the file list is drawn with. */
    @JvmStatic
    fun getTextColor(context: Context): Int = AppSettings.get(context).textColor

    /** The colour of links in text, the app's accent. */
    @JvmStatic
    fun getLinkTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.accent)
}
