/*
 * Reports a VIP template payment event: three strings (page source, type and template id) go into
 * one Bundle under fixed keys and then to ReportLogger.logEvent.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.StringDef

object PayReport {

    const val HOME_PAGE = "home_page"
    const val SECONDARY_LIST = "secondary_list"
    const val TEXT2IMG = "text2img"
    const val IMG2IMG = "img2img"
    const val RESULT_PAGE = "result_page"

    /**
     * The five page constants above are the values lint accepts for PageSource; nothing checks
     * them at runtime.
     */
    @StringDef(
        HOME_PAGE,
        SECONDARY_LIST,
        TEXT2IMG,
        IMG2IMG,
        RESULT_PAGE

    )
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PageSource {}

    /**
     * PageType only sets retention and lists no allowed values, so lint places no limit on the
     * type argument.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PageType

    fun reportPayVipTemplate(@PageSource pageSource: String, @PageType type: String, tplId: String) {
        val bundle = Bundle().apply {
            putString("page_source", pageSource)
            putString("type", type)
            putString("tpl_id", tplId)
        }
        ReportLogger.logEvent(PayVipEvent.EVENT, bundle)
    }

    object PayVipEvent {
        const val EVENT = "ud_pay_vip_template"
    }

}
