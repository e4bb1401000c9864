// Stand-in for AdMob's AdView (a banner): no ad server here; an ad that is asked for never fills
// (see BaseAdView). It is a real View, so it can be added to layouts.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
