// Part of the AdMob stand-in, not of AdMob's API: how a full-screen ad load ends here, where there
// is no ad server. The load callback is told "no fill" on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdsStandIn {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdsStandIn() {
    }

    public static void postNoFill(AdLoadCallback<?> callback) {
        MAIN.post(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill: no ad server here.", MobileAds.ERROR_DOMAIN)));
    }
}
