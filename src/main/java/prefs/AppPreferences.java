package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App and player settings kept in the app's default SharedPreferences. One instance per process,
 * built on the application context.
 */
public final class AppPreferences {
    private static volatile AppPreferences instance;

    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // The same file as Prefs and EqualizerPrefs, so keys must not clash across the three.
        // Renaming a key loses what was saved under it.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        // The first check avoids locking once an instance exists; the volatile field makes the
        // finished object visible to other threads.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                // Checked again under the lock, so two threads racing here build only one
                // instance.
                if (instance == null) {
                    // The application context, so a passed activity is not kept alive by the
                    // singleton.
                    instance = new AppPreferences(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isPremium() {
        // An absent key reads as false, so a fresh install starts without premium.
        return preferences.getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        preferences.edit().putBoolean("premium", premium).apply();
    }

    public boolean isWhatsNewShown() {
        return preferences.getBoolean("whats_new_shown", false);
    }

    public void setWhatsNewShown(boolean shown) {
        preferences.edit().putBoolean("whats_new_shown", shown).apply();
    }

    /**
     * Stores the time (ms) the app was last started.
     */
    public void lastUsed(long time) {
        // apply writes to disk in the background; the in-memory value changes at once.
        preferences.edit().putLong("last_used", time).apply();
    }

    /**
     * 0 until a reward time has been stored.
     */
    public long getLastRewardTime() {
        return preferences.getLong("last_reward_time", 0L);
    }

    public void setLastRewardTime(long time) {
        preferences.edit().putLong("last_reward_time", time).apply();
    }

    /**
     * The playlist the player is on; playlist 1 (all songs) until another is stored.
     */
    public int getCurrentPlaylist() {
        return preferences.getInt("current_playlist", 1);
    }

    public boolean isShuffleEnabled() {
        return preferences.getBoolean("shuffle", false);
    }

    public void setShuffleEnabled(boolean enabled) {
        preferences.edit().putBoolean("shuffle", enabled).apply();
    }

    public boolean isRepeatSong() {
        return preferences.getBoolean("repeat_song", false);
    }

    public void setRepeatSong(boolean repeat) {
        preferences.edit().putBoolean("repeat_song", repeat).apply();
    }

    /**
     * True when the next and previous media buttons are swapped.
     */
    public boolean isReversed() {
        // Stored under "swap_prev_next" despite the method's name.
        return preferences.getBoolean("swap_prev_next", false);
    }

    public boolean isEqualizerOn() {
        return preferences.getBoolean("equalizer_on", false);
    }

    public void setEqualizerOn(boolean on) {
        preferences.edit().putBoolean("equalizer_on", on).apply();
    }
}
