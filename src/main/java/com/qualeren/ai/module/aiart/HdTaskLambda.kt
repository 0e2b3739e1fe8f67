package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.ReportHelper
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.TemplateItem
import com.qualeren.ai.util.FakeProgress
import com.qualeren.art.ai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import overdrawn.FragmentAiArtResultBinding

/**
 * HD 放大任务的 collect 接收端。
 */
class HdTaskLambda(
    private val flow: Flow<Resource<TemplateItem>>?,
    private val hdMultiple: Int,
    private val fakeProgress: FakeProgress,
    private val fragment: AiArtResultFragment,
    private val originPic: String
) {

    private val binding get() = fragment.binding as FragmentAiArtResultBinding

    suspend fun execute() {
        // A null flow collects nothing and returns at once. Otherwise this suspends until the flow
        // completes.
        flow?.collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // Only multiples 2 and 3 are reported. Any other value still updates the
                    // result without a report.
                    when (hdMultiple) {
                        2 -> ReportHelper.report("hd_x2")
                        3 -> ReportHelper.report("hd_x3")
                    }
                    fakeProgress.finish()
                    fragment.updateHdProgress(originPic, resource, hdMultiple)
                    binding.hdProgressText.text =
                        fragment.getString(R.string.hd_processing) + "100%"
                    // Keeps the "100%" text on screen for 200 ms before the progress view is
                    // hidden.
                    delay(200L)
                    fragment.hideProgress()
                }

                // The fake progress is finished before hiding so it stops advancing. Statuses
                // other than SUCCESS and ERROR are ignored.
                Status.ERROR -> {
                    fakeProgress.finish()
                    fragment.hideProgress()
                    fragment.showHdError(originPic, hdMultiple)
                }

                else -> {}
            }
        }
    }
}
