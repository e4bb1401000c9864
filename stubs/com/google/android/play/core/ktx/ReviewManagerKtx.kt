// Stand-in for Play's in-app review Kotlin extensions (review-ktx): there is no Play Store here,
// so both calls fail with ReviewException(PLAY_STORE_NOT_FOUND), as the real library does on a
// device without the Play Store.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.model.ReviewErrorCode

suspend fun ReviewManager.requestReview(): ReviewInfo =
    throw ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND)

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo): Unit =
    throw ReviewException(ReviewErrorCode.PLAY_STORE_NOT_FOUND)
