/*
 * The SharedPreferences object is fetched anew on each call through the preferences getter rather
 * than kept, so AppConfig.context must be set before the first call. Writes go through apply(),
 * and the get operator lets Kotlin callers write Prefs[key] for a string.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import config.AppConfig

/**
 * Static access to the app's default SharedPreferences, through the application context that
 * [AppConfig] holds. Missing strings read as "" and missing floats as 0.
 */
object Prefs {
    private val preferences: SharedPreferences
        get() = AppConfig.context.getSharedPreferences(AppConfig.context.packageName + "_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    @JvmStatic
    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getFloat(key: String): Float = preferences.getFloat(key, 0f)

    /**
     * Use this where 0 is a meaningful stored value, since getFloat cannot tell a stored 0 from a
     * missing key.
     */
    @JvmStatic
    fun getFloatOrDefault(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    /**
     * Reads the same as getString, so a missing key also gives "" here.
     */
    operator fun get(key: String): String = getString(key)
}
