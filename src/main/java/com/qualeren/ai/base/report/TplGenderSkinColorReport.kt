/*
 * Logs ud_tpl_gender_skin_color_info through ReportLogger.logEvent, so it reaches Firebase and
 * AppsFlyer, with an action that lint limits to 0 or 1.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object TplGenderSkinColorReport {

    const val ACTION_0 = 0
    const val ACTION_1 = 1

    @IntDef(ACTION_0, ACTION_1)
    annotation class ActionType

    object Event {
        const val UD_TPL_GENDER_SKIN_COLOR_INFO = "ud_tpl_gender_skin_color_info"
    }

    fun logGenderSkinColor(@ActionType action: Int, category: String? = null) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        // A null category leaves out the key, so the bundle holds only action.
        if (category != null) {
            bundle.putString("category", category)
        }
        ReportLogger.logEvent(Event.UD_TPL_GENDER_SKIN_COLOR_INFO, bundle)
    }
}
