package com.qualeren.ai.base.utils

import com.qualeren.ai.base.report.ReportLogger

/**
 * Events of the rating popup (ScorePopup).
 */
object StatUtils {
    /** A star of the rating popup was tapped. */
    fun reportScoreClick() {
        // No parameters are sent; only the tap is counted.
        ReportLogger.logEvent("score_click", null)
    }
}
