// Stand-in for Firebase Analytics: no network here; events are not sent anywhere, only written to
// the log (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Any name and params are logged here; Firebase checks them and drops events it rejects.
     */
    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "logEvent: " + name + (params == null ? "" : " " + params));
    }

    /** Logs a "screen_view" event; the screen class defaults to the activity's class name. */
    @Deprecated
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClassOverride != null
                ? screenClassOverride : activity.getClass().getSimpleName());
        logEvent("screen_view", params);
    }
}
