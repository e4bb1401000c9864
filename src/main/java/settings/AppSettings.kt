package settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import java.util.Locale

/**
 * File browser settings in the app's default SharedPreferences. Sorting values are bit flags (1
 * by name, 4 by size, 1024 descending); the layout type is 1 for a grid and 2 for a list.
 */
class AppSettings private constructor(context: Context) {
    /**
     * Named as PreferenceManager names the default preferences file, so this reads that same file.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Read once from the context's theme, with opaque black as the fallback. recycle() sits in
     * finally so the TypedArray is returned even if getColor throws.
     */
    private val defaultTextColor: Int = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).run {
        try {
            getColor(0, 0xFF000000.toInt())
        } finally {
            recycle()
        }
    }

    val showInfoBubble: Boolean
        get() = preferences.getBoolean("show_info_bubble", true)

    val showHidden: Boolean
        get() = preferences.getBoolean("show_hidden", false)

    val enableRootAccess: Boolean
        get() = preferences.getBoolean("enable_root_access", false)

    /**
     * The document tree URI granted for the SD card, or "" when none was granted.
     */
    val externalTreeUri: String
        get() = preferences.getString("tree_uri", "") ?: ""

    /**
     * Defaults to 2, the list layout.
     */
    val layoutType: Int
        get() = preferences.getInt("view_type", 2)

    val textColor: Int
        get() = preferences.getInt("text_color", defaultTextColor)

    /**
     * 0 means no zoom was stored.
     */
    var zoomLevel: Float
        get() = preferences.getFloat("zoom_level", 0f)
        set(value) = preferences.edit().putFloat("zoom_level", value).apply()

    /**
     * The sorting stored for this folder, else the general sorting (by name).
     */
    fun getFolderSorting(path: String): Int =
        preferences.getInt("sort_folder_" + path.lowercase(Locale.getDefault()), preferences.getInt("sorting", 1))

    companion object {
        @Volatile
        private var instance: AppSettings? = null

        // Double-checked locking: the volatile read skips the lock once an instance is set, and
        // the second check inside keeps two threads from both creating one. Only the application
        // context is kept, so no activity is held.
        @JvmStatic
        fun get(context: Context): AppSettings =
            instance ?: synchronized(this) {
                instance ?: AppSettings(context.applicationContext).also { instance = it }
            }

        /**
         * True for a path outside internal storage and outside every storage volume the app can
         * see (SD card, USB), i.e. one that is reachable only with root.
         */
        @JvmStatic
        fun isRootPath(context: Context, path: String): Boolean {
            val roots = ArrayList<String>()
            roots.add(Environment.getExternalStorageDirectory().absolutePath)
            context.getExternalFilesDirs(null).filterNotNull().forEach {
                // For example, "/storage/1234-ABCD/Android/data/<package>/files" gives the volume
                // root "/storage/1234-ABCD".
                roots.add(it.absolutePath.substringBefore("/Android/data/"))
            }
            return roots.none { path.startsWith(it) }
        }
    }
}
