// Stand-in for AdMob's MobileAds: there is no ad server here, so initializing starts nothing; it
// is only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    /** Domain of the errors that ad loads report. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.i("Ads", "MobileAds.initialize: no ad server here; ads asked for will not fill");
    }
}
