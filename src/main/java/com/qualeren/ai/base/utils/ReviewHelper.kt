/*
 * Asks the Play in-app review service for review info and, once that request completes
 * successfully, launches the review flow over the given activity. A missing, finishing or
 * destroyed activity skips the whole request.
 */
package com.qualeren.ai.base.utils

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.bribeza.base.app.BaseApplication

class ReviewHelper {
    companion object{
        fun requestReview(activity: Activity?) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // The manager is built from the application instance, not the activity. Any exception
            // thrown while creating it or starting the request is only printed.
            try {
                val manager: com.google.android.play.core.review.ReviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(BaseApplication.instance)
                val request: com.google.android.gms.tasks.Task<ReviewInfo> = manager.requestReviewFlow()
                request.addOnCompleteListener { task: com.google.android.gms.tasks.Task<ReviewInfo> ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(activity, task.result as ReviewInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
