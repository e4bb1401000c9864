// Stand-in for Play's in-app ReviewManager: no Play Store here; asking it for a review flow fails
// with PLAY_STORE_NOT_FOUND (see ReviewManagerKtx.kt, the only way the app uses it).
package com.google.android.play.core.review;

/**
 * Unlike Play's interface, this one declares no requestReviewFlow or launchReviewFlow.
 */
public interface ReviewManager {
}
