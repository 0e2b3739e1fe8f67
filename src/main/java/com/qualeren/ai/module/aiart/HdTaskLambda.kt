/*
 * Collects an HD upscale task flow and turns each result into fragment updates. On success it
 * reports the multiple, cancels the simulated progress, hands the result to the fragment, shows
 * 100% and then resets HD loading. On error it cancels progress, resets loading and reports the
 * failure. Other statuses are ignored.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.ResultPageReport
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.SDTaskRecord
import com.qualeren.ai.util.ProgressSimulator
import com.qualeren.art.ai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import overdrawn.FragmentAiArtResultBinding

/**
 * HD 放大任务的 collect 接收端。
 */
class HdTaskLambda(
    private val flow: Flow<Resource<SDTaskRecord>>?,
    private val hdMultiple: Int,
    private val fakeProgress: ProgressSimulator,
    private val fragment: AiArtResultFragment,
    private val originPic: String
) {

    private val binding get() = fragment.binding as FragmentAiArtResultBinding

    suspend fun execute() {
        // A null flow means nothing is collected and execute returns at once.
        flow?.collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Only multiples 2 and 3 are reported; any other value skips the report but
                    // still runs the remaining success steps.
                    when (hdMultiple) {
                        2 -> ResultPageReport.reportResultPageInfo("hd_x2")
                        3 -> ResultPageReport.reportResultPageInfo("hd_x3")
                    }
                    fakeProgress.cancel()
                    fragment.onTemplateResult(originPic, resource, hdMultiple)
                    binding.hdProcessingText.text =
                        fragment.getString(R.string.hd_processing) + "100%"
                    // Suspends the collector for 200 ms after the 100% text is set, before
                    // resetHdLoading runs.
                    delay(200L)
                    fragment.resetHdLoading()
                }

                Status.ERROR -> {
                    fakeProgress.cancel()
                    fragment.resetHdLoading()
                    fragment.onHdRequestFailed(originPic, hdMultiple)
                }

                else -> {}
            }
        }
    }
}
