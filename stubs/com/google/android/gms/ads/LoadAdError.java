// Stand-in for AdMob's LoadAdError: why an ad load failed (here always: no fill).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
