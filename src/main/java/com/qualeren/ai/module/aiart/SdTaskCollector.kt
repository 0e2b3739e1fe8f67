/*
 * Turns each task-record Resource into screen updates: success and loading records go to the
 * fragment's status handler, while an error logs a failure report and opens a dialog that chooses
 * between retrying and leaving. The report code depends on the record's task status, with one
 * shared fallback when the record is null, its status is null or it has any other value.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.setFragmentResultListener
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.module.templates.bean.SDTaskStatus
import com.qualeren.ai.view.dialog.GenerateFailedDialog
import kotlinx.coroutines.flow.FlowCollector

internal class SdTaskCollector(private val fragment: AiArtGeneratingFragment) : FlowCollector<Resource<SDTaskRecord>> {
    override suspend fun emit(value: Resource<SDTaskRecord>) {
        when (value.status) {
            // A null record is dropped, so the fragment only sees states that carry data.
            Status.SUCCESS -> value.data?.let { fragment.onStatus(it) }

            Status.ERROR -> {
                when (value.data?.status) {
                    SDTaskStatus.FAILURE -> DebugReport.logText2ImgInfo(
                        2,
                        fragment.vipState()
                    )

                    SDTaskStatus.CANCELED -> DebugReport.logText2ImgInfo(
                        7,
                        fragment.vipState()
                    )

                    SDTaskStatus.FINISH_BUT_CANCEL -> DebugReport.logText2ImgInfo(
                        8,
                        fragment.vipState()
                    )

                    else -> DebugReport.logText2ImgInfo(9, fragment.vipState())
                }
                CoreReportUtil.logAction("tpl_fail", "text2png")
                val dialog = GenerateFailedDialog.newInstance()
                dialog.show(fragment.childFragmentManager, null)
                // The listener is attached after show; a true result starts a fresh task, while
                // false or a missing key (read as false) leaves the screen.
                dialog.setFragmentResultListener(
                    "generateFailedRequestKey"
                ) { _, data ->
                    val regenerate = data.getBoolean("generateFailedResultKey")
                    if (regenerate) {
                        fragment.startNewSdTask()
                    } else {
                        fragment.navigateBackWithResult()
                    }
                }
            }

            Status.LOADING -> value.data?.let { fragment.onStatus(it) }
        }
    }
}
