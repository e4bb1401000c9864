package database

import android.content.Context

/**
 * The song paths kept out of the device songs (playlist 1): refreshDeviceSongs never offers them
 * again. Kept as a string set in the app's preferences, next to the player settings.
 */
class LocalStore(context: Context) {
    /**
     * packageName + "_preferences" is the default SharedPreferences file name, so this reads the
     * same file as PreferenceManager's default preferences.
     */
    private val preferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Reads the store once, so the preferences file is loaded from disk before the MediaStore
     * queries that follow.
     */
    fun prepare() {
        getLocalPaths()
    }

    /** The stored paths; empty until a path has been stored under "ignored_paths". */
    fun getLocalPaths(): Set<String> = preferences.getStringSet("ignored_paths", null) ?: emptySet()
}
