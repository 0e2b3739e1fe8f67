package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.ErrorReporter
import com.qualeren.ai.base.report.ReportTracker
import com.qualeren.ai.util.ToastUtil
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

private class NetworkErrorCollector(private val fragment: AiArtGeneratingFragment) : FlowCollector<Unit> {
    /**
     * Each emitted Unit is one network failure: toast, report, then close the screen.
     */
    override suspend fun emit(value: Unit) {
        ToastUtil.showToast(fragment, R.string.network_error, 3)
        ReportTracker.track("tpl_fail", "text2png")
        ErrorReporter.report(6, sessionId(fragment))
        // Runs last, so the toast and both reports are issued before the screen closes.
        finishWithResult(fragment)
    }
}
