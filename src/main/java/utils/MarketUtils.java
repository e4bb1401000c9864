package utils;

import android.app.Activity;

/**
 * Play Store addresses of this app.
 */
public final class MarketUtils {

    private MarketUtils() {
    }

    /**
     * The app's store page on the web, for devices without a Play Store app.
     */
    public static String fallbackUrl(Activity activity) {
        // Uses the installed package name, so the link always matches the running app id.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }
}
