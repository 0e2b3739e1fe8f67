/*
 * Handles the check that runs before generation: a successful result either starts a new task or
 * returns to the caller, and a failed request opens a retry dialog. Flagged results return their
 * flagged words to the caller, unflagged ones start generation, and a null result returns with no
 * words. Loading and any other status change nothing.
 */
package com.qualeren.ai.module.aiart

import androidx.fragment.app.setFragmentResultListener
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.view.dialog.NetworkErrorDialog
import kotlinx.coroutines.flow.FlowCollector

internal class SensitiveCheckCollector(private val fragment: AiArtGeneratingFragment) :
    FlowCollector<Resource<SensitiveCheckResult>> {
    override suspend fun emit(value: Resource<SensitiveCheckResult>) {
        when (value.status) {
            Status.SUCCESS -> {
                val checkResult = value.data
                if (checkResult == null) {
                    fragment.navigateBackWithResult()
                } else {
                    // The flag is compared with true, so a null flag counts as unflagged and
                    // starts the task.
                    if (checkResult.flagged == true) {
                        DebugReport.logText2ImgInfo(1, fragment.vipState())
                        fragment.navigateBackWithResult(checkResult.nsfwWords)
                    } else {
                        fragment.startNewSdTask()
                    }
                }
            }

            Status.ERROR -> {
                val dialog = NetworkErrorDialog.newInstance()
                dialog.show(fragment.childFragmentManager, null)
                // A true result reruns the sensitive check, which feeds this collector again;
                // false or a missing key logs and leaves.
                dialog.setFragmentResultListener(
                    "networkErrorRequestKey"
                ) { _, data ->
                    val retry = data.getBoolean("networkErrorResultKey")
                    if (retry) {
                        fragment.startSensitiveCheck()
                    } else {
                        DebugReport.logText2ImgInfo(5, fragment.vipState())
                        fragment.navigateBackWithResult()
                    }
                }
            }

            Status.LOADING -> {}
            else -> {}
        }
    }
}
