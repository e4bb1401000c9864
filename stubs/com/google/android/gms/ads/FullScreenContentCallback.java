// Stand-in for AdMob's FullScreenContentCallback: told when a full-screen ad is shown, dismissed
// or fails to show. No ad ever loads here, so no ad is ever shown and nothing calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
