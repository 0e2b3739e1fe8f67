/*
 * Logs ud_box_info with an integer action through ReportLogger.logEvent, so it reaches Firebase
 * and AppsFlyer; BoxAction lets lint restrict callers to ACTION_1 or ACTION_2.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object BoxReport {
    object Event {
        const val UD_BOX_INFO = "ud_box_info"
    }

    const val ACTION_1 = 1
    const val ACTION_2 = 2
    @IntDef(ACTION_1, ACTION_2)
    annotation class BoxAction

    /**
     * @param action 1弹出宝箱 2点击领取
     */
    fun logBox(@BoxAction action: Int) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        ReportLogger.logEvent(Event.UD_BOX_INFO, bundle)
    }
}
