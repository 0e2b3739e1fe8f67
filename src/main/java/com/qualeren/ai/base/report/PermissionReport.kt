/*
 * Logs ud_permission_info with a permission_action int through ReportLogger.logEvent, so it
 * reaches Firebase and AppsFlyer; PermissionAction lets lint limit callers to the values 1, 2 and
 * 3.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object PermissionReport {
    object Event {
        const val UD_PERMISSION_INFO = "ud_permission_info"
    }

    const val PERMISSION_ACTION_1 = 1

    const val PERMISSION_ACTION_2 = 2

    const val PERMISSION_ACTION_3 = 3


    @IntDef(PERMISSION_ACTION_1, PERMISSION_ACTION_2, PERMISSION_ACTION_3)
    annotation class PermissionAction

    fun logPermission(@PermissionAction action: Int) {
        val bundle = Bundle()
        bundle.putInt("permission_action", action)
        ReportLogger.logEvent(Event.UD_PERMISSION_INFO, bundle)
    }
}
