/*
 * Reports result page actions: the action string is always sent, and the image count and multiple
 * count are added only when non-null, before the Bundle goes to ReportLogger.logEvent.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.StringDef

object ResultPageReport {

    @StringDef(
        BATCH_GEN, HD_X2, HD_X3, EXIT, IMG_SHOW_LIMIT
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ResultAction


    /**
     * Default nulls let a caller send just an action; for example, reportResultPageInfo(EXIT)
     * produces a Bundle holding only action = exit.
     */
    fun reportResultPageInfo(
        @ResultAction action: String,
        imgCnt: Int? = null,
        multipleCnt: Int? = null
    ) {
        val bundle = Bundle().apply {
            putString("action", action)
            if (imgCnt != null) {
                putInt("img_cnt", imgCnt)
            }
            if (multipleCnt != null) {
                putInt("multiple_cnt", multipleCnt)
            }
        }
        ReportLogger.logEvent(ResultPageEvent.EVENT, bundle)
    }

    object ResultPageEvent {
        const val EVENT = "ud_resultpage_info"
    }

    const val BATCH_GEN = "batch_gen"
    const val HD_X2 = "hd_x2"

    const val HD_X3 = "hd_x3"

    const val EXIT = "exit"

    const val IMG_SHOW_LIMIT = "img_show_limit"
}
