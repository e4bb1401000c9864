// Stand-in for AdMob's AdListener: told on the main thread when an ad load fails (with no ad
// server here, every load fails with no fill).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
