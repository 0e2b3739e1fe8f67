/*
 * Sends a click event: reportClickBtnInfo wraps one integer action code in a Bundle and passes it
 * with a fixed event name to ReportLogger.logEvent.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object ClickReport {

    /**
     * IntDef is checked by lint at compile time only, so any Int still reaches the bundle at
     * runtime.
     */
    @IntDef(
        ACTION_10, ACTION_20, ACTION_30, ACTION_40, ACTION_50, ACTION_60, ACTION_70, ACTION_80,
        ACTION_90
    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ClickAction

    fun reportClickBtnInfo(@ClickAction action: Int) {
        val bundle = Bundle().apply {
            putInt("action", action)
        }
        ReportLogger.logEvent(ClickEvent.EVENT, bundle)
    }

    object ClickEvent {
        const val EVENT = "ud_click_btn_Info"
    }

    const val ACTION_10 = 10
    const val ACTION_20 = 20
    const val ACTION_30 = 30
    const val ACTION_40 = 40
    const val ACTION_50 = 50
    const val ACTION_60 = 60
    const val ACTION_70 = 70
    const val ACTION_80 = 80
    const val ACTION_90 = 90
}
