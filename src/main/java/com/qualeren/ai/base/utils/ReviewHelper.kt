package com.qualeren.ai.base.utils

import android.app.Activity

import com.google.android.play.core.review.ReviewInfo
import com.bribeza.base.app.BaseApplication

class ReviewHelper {
    companion object{
        fun requestReview(activity: Activity?) {
            // A finishing or destroyed activity cannot show the review flow, so the request is
            // skipped.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            try {
                val manager: com.google.android.play.core.review.benzoate_2 = com.google.android.play.core.review.eltaza_2.benzoate(BaseApplication.instance)
                val request: com.google.android.play.core.tasks.uprisen_2<ReviewInfo> = manager.benzoate()
                request.benzoate { task: com.google.android.play.core.tasks.uprisen_2<ReviewInfo> ->
                    if (task.railing()) {
                        manager.eltaza(activity, task.oily() as ReviewInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
