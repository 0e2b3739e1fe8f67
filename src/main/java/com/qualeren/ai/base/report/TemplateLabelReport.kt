/*
 * Logs ud_tpl_label_info through ReportLogger.logEvent with action, type and content_tag_id, so it
 * reaches Firebase and AppsFlyer.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object TemplateLabelReport {
    const val ACTION_0 = 0
    const val ACTION_1 = 1

    @IntDef(ACTION_0, ACTION_1)
    annotation class LabelAction

    const val TYPE_0 = 0
    const val TYPE_1 = 1
    const val TYPE_2 = 2
    /**文生图标签*/
    const val TYPE_2_B = 2

    /**
     * TYPE_2_B has the same value 2 as TYPE_2, so it passes this check even though it is not
     * listed.
     */
    @IntDef(TYPE_0, TYPE_1, TYPE_2)
    annotation class LabelType

    object Event {
        const val UD_TPL_LABEL_INFO = "ud_tpl_label_info"
    }

    fun logTemplateLabel(@LabelAction action: Int, @LabelType type: Int, contentTagId: String) {
        // A blank or whitespace-only tag id sends nothing.
        if (contentTagId.isBlank()) return
        val bundle = Bundle()
        bundle.putInt("action", action)
        bundle.putInt("type", type)
        bundle.putString("content_tag_id", contentTagId)

        ReportLogger.logEvent(Event.UD_TPL_LABEL_INFO, bundle)
    }
}
