/*
 * Reacts to each Unit emission by showing the network error message, logging a text-to-image
 * failure and leaving the screen through the fragment's back-with-result navigation.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.util.showMessage
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkErrorCollector(private val fragment: AiArtGeneratingFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.showMessage(R.string.network_error, 3)
        CoreReportUtil.logAction("tpl_fail", "text2png")
        DebugReport.logText2ImgInfo(6, fragment.vipState())
        fragment.navigateBackWithResult()
    }
}
