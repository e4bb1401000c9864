/*
 * Each property reads its own key on every get and writes it on every set through apply(), which
 * updates the in-memory values at once and saves to disk in the background, so this class caches
 * nothing itself. Instances come only from getInstance, which builds one per process on the
 * application context.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Equalizer state in the app's default SharedPreferences: the level of each of the five bands,
 * the chosen preset (0 = custom) and whether the equalizer was set up again after a restart.
 */
class EqualizerPrefs private constructor(context: Context) {
    /**
     * This is the same file AppPreferences, AppSettings and Prefs open, so the keys here must not
     * clash with theirs.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * A band with nothing stored reads as level 0, so on a fresh install all five bands start at
     * 0.
     */
    var bandLevel0: Int
        get() = preferences.getInt("equalizer_band_level_0", 0)
        set(value) = preferences.edit().putInt("equalizer_band_level_0", value).apply()

    var bandLevel1: Int
        get() = preferences.getInt("equalizer_band_level_1", 0)
        set(value) = preferences.edit().putInt("equalizer_band_level_1", value).apply()

    var bandLevel2: Int
        get() = preferences.getInt("equalizer_band_level_2", 0)
        set(value) = preferences.edit().putInt("equalizer_band_level_2", value).apply()

    var bandLevel3: Int
        get() = preferences.getInt("equalizer_band_level_3", 0)
        set(value) = preferences.edit().putInt("equalizer_band_level_3", value).apply()

    var bandLevel4: Int
        get() = preferences.getInt("equalizer_band_level_4", 0)
        set(value) = preferences.edit().putInt("equalizer_band_level_4", value).apply()

    /**
     * Reads false until it is first set, and again after the app's data is cleared.
     */
    var isReloaded: Boolean
        get() = preferences.getBoolean("equalizer_reloaded", false)
        set(value) = preferences.edit().putBoolean("equalizer_reloaded", value).apply()

    var preset: Int
        get() = preferences.getInt("equalizer_preset", 0)
        set(value) = preferences.edit().putInt("equalizer_preset", value).apply()

    companion object {
        @Volatile
        private var instance: EqualizerPrefs? = null

        // The first null check skips the lock once an instance exists; the second, inside
        // synchronized, stops two threads that both saw null from building two instances.
        fun getInstance(context: Context): EqualizerPrefs =
            instance ?: synchronized(this) {
                instance ?: EqualizerPrefs(context.applicationContext).also { instance = it }
            }
    }
}
