// Stand-in for Play's ReviewErrorCode: the codes a ReviewException carries.
package com.google.android.play.core.review.model;

public @interface ReviewErrorCode {
    /**
     * Only two of Play's error codes are defined in this stub.
     */
    int NO_ERROR = 0;
    int PLAY_STORE_NOT_FOUND = -1;
}
