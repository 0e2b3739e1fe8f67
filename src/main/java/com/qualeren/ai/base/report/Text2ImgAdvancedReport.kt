/*
 * Logs ud_text2img_advanced through ReportLogger.logEvent, so it reaches Firebase and AppsFlyer.
 * The string constants are category values, but category is a plain String that no annotation
 * checks.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

/**
 * 高级设置事件埋点
 */
object Text2ImgAdvancedReport {
    const val ACTION_0 = 0
    const val ACTION_1 = 1

    @IntDef(ACTION_0, ACTION_1)
    annotation class ActionType

    const val ADD_IMAGE = "add_image"
    const val BACK = "back"
    const val CFG_SCALE = "cfg_scale"
    const val SAVE = "save"
    const val REWARD = "reward"
    const val SAMPLING_STEPS = "sampling_steps"

    object Event {
        const val TEXT2IMG_ADVANCED = "ud_text2img_advanced"
    }

    fun logAction(
        @ActionType action: Int,
        category: String? = null,
        use: Int? = null
    ) {
        val bundle = Bundle()
        bundle.putInt("action", action)
        // Category and use are added only when non-null; for example, logAction(ACTION_1, SAVE)
        // sends action=1 and category=save with no use key.
        if (category != null) bundle.putString("category", category)
        if (use != null) bundle.putInt("use", use)
        ReportLogger.logEvent(Event.TEXT2IMG_ADVANCED, bundle)
    }
}
