// Stand-in for Play's ReviewInfo, the ticket for one review flow. With no Play Store here none is
// ever handed out.
package com.google.android.play.core.review;

public abstract class ReviewInfo {

    ReviewInfo() {
    }
}
