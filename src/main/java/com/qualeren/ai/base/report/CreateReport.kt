/*
 * Logs entry into the create page as ud_create_info through ReportLogger.logEvent, so it reaches
 * Firebase and AppsFlyer.
 */
package com.qualeren.ai.base.report

import android.os.Bundle
import androidx.annotation.IntDef

object CreateReport {
    object Event {
        const val UD_CREATE_INFO = "ud_create_info"
    }

    const val PAGE_SOURCE_0 = 0
    const val PAGE_SOURCE_1 = 1
    const val PAGE_SOURCE_2 = 2
    const val PAGE_SOURCE_3 = 3
    @IntDef(PAGE_SOURCE_0, PAGE_SOURCE_1, PAGE_SOURCE_2,PAGE_SOURCE_3)
    annotation class PageSource

    /**
     * 创造页进入统计
     * [pageSource] 页面来源 0首页，1文生图，2图生图，3生成页
     * [alternate] true 备用入口（广告挽留框）
     */
    fun logCreate(@PageSource pageSource: Int, alternate: Boolean = false) {
        val bundle = Bundle()
        bundle.putInt("page_source", pageSource)
        // The alternate flag becomes action 2, otherwise action 1; for example,
        // logCreate(PAGE_SOURCE_3, true) sends page_source=3 and action=2.
        val action = if (alternate) 2 else 1
        bundle.putInt("action", action)
        ReportLogger.logEvent(Event.UD_CREATE_INFO, bundle)
    }
}
