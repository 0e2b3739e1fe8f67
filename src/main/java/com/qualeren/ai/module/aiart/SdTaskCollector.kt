package com.qualeren.ai.module.aiart

import androidx.fragment.app.setFragmentResultListener
import com.qualeren.ai.base.report.ErrorReporter
import com.qualeren.ai.base.report.ReportTracker
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.SDTask
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.view.dialog.GenerateFailedDialog
import kotlinx.coroutines.flow.FlowCollector

private class SdTaskCollector(private val fragment: AiArtGeneratingFragment) : FlowCollector<Resource<SDTask>> {
    override suspend fun emit(value: Resource<SDTask>) {
        when (value.status) {
            // Successful polls and loading updates both go to updateTaskStatus; a success with no
            // data is ignored.
            Status.SUCCESS -> value.data?.let { updateTaskStatus(fragment, it) }

            Status.ERROR -> {
                // Maps the task status to its error code: failure 2, canceled 7, finished but
                // canceled 8, anything else including null 9.
                when (value.data?.status) {
                    SDTaskStatus.FAILURE -> ErrorReporter.report(
                        2,
                        sessionId(fragment)
                    )

                    SDTaskStatus.CANCELED -> ErrorReporter.report(
                        7,
                        sessionId(fragment)
                    )

                    SDTaskStatus.FINISH_BUT_CANCEL -> ErrorReporter.report(
                        8,
                        sessionId(fragment)
                    )

                    else -> ErrorReporter.report(9, sessionId(fragment))
                }
                // Tracked for every error, whatever the task status.
                ReportTracker.track("tpl_fail", "text2png")
                val dialog = GenerateFailedDialog.newInstance()
                dialog.show(fragment.childFragmentManager, null)
                dialog.setFragmentResultListener(
                    "generateFailedRequestKey"
                ) { _, data ->
                    val regenerate = data.getBoolean("generateFailedResultKey")
                    // Regenerating starts a fresh generation; a missing flag reads as false and
                    // closes the screen.
                    if (regenerate) {
                        generate(fragment)
                    } else {
                        finishWithResult(fragment)
                    }
                }
            }

            // Loading updates still carry task data, so progress is shown while polling.
            Status.LOADING -> value.data?.let { updateTaskStatus(fragment, it) }
        }
    }
}
