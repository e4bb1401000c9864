// Stand-in for Play's in-app review ReviewManagerFactory: there is no Play Store here, so the
// manager it makes can only fail (see ReviewManagerKtx.kt).
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    private ReviewManagerFactory() {
    }

    /**
     * The context is ignored here, unlike Play's factory.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
        };
    }
}
