/*
 * Reports the anti-outflow event through ReportLogger.logEvent, which sends it to both Firebase
 * and AppsFlyer; the page method sets generate=page, and the popup method sets a popup action.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.StringDef

/**
 * 反流失机制
 */
object AntiOutflowReport {
    const val SHOW = "show"
    const val CLICK = "click"
    const val CLOSE = "close"
    const val SUCCESS = "success"

    object Event {
        const val ANTI_OUTFLOW = "debug_anti_outflow"
    }

    @StringDef(SHOW, CLICK, CLOSE, SUCCESS)
    annotation class AntiOutflowAction

    fun logGeneratePage() {
        val bundle = Bundle()
        bundle.putString("generate", "page")
        ReportLogger.logEvent(Event.ANTI_OUTFLOW, bundle)
    }

    /**
     * AntiOutflowAction is checked by lint only, so at runtime any string is logged as it is.
     */
    fun logPopup(@AntiOutflowAction popup: String) {
        val bundle = Bundle()
        bundle.putString("popup", popup)
        ReportLogger.logEvent(Event.ANTI_OUTFLOW, bundle)
    }
}
