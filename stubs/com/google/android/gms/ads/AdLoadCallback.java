// Stand-in for AdMob's AdLoadCallback: told on the main thread whether a full-screen ad loaded
// (with no ad server here, every load fails with no fill).
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
