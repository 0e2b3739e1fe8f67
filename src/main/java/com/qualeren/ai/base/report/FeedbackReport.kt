/*
 * Sends a debug feedback event carrying an integer action code and a page string, packed into one
 * Bundle and handed to ReportLogger.logEvent under a fixed event name.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object FeedbackReport {

    @IntDef(
        ACTION_MINUS_ONE, ACTION_0, ACTION_1, ACTION_2, ACTION_3, ACTION_4
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class FeedbackAction


    /**
     * Both keys are always written, and page goes in as given with no check for empty text.
     */
    fun reportDebugFeedback(@FeedbackAction action: Int, page: String) {
        val bundle = Bundle().apply {
            putInt("action", action)
            putString("page", page)
        }
        ReportLogger.logEvent(DebugFeedbackEvent.EVENT, bundle)
    }

    object DebugFeedbackEvent {
        const val EVENT = "debug_feedback"
    }

    const val ACTION_MINUS_ONE = -1

    const val ACTION_0 = 0
    const val ACTION_1 = 1
    const val ACTION_2 = 2
    const val ACTION_3 = 3
    const val ACTION_4 = 4
}
