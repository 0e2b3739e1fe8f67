/*
 * Turns each export Resource into UI feedback: loading shows the activity's progress view, success
 * hides it and logs an event and a saved message only when data is present, and error shows a
 * failure message and hides the progress view.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.util.showMessage
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

/** Collects the export status, toggling the loading view and showing the outcome as a toast. */
class ExportStatusCollector(
    private val activity: BaseActivity<*>?,
    private val fragment: AiArtResultFragment
) : FlowCollector<Resource<String>> {

    override suspend fun emit(value: Resource<String>) {
        when (value.status) {
            // With a null activity the loading calls are skipped, but the messages still show.
            Status.LOADING -> activity?.showLoading(false)
            Status.SUCCESS -> {
                activity?.dismissLoading()
                if (value.data != null) {
                    CoreReportUtil.logCallbackEvent("export_success", "text2png")
                    fragment.showMessage(R.string.saved_success, 2)
                }
            }
            Status.ERROR -> {
                fragment.showMessage(R.string.image_download_failed, 3)
                activity?.dismissLoading()
            }
            else -> Unit
        }
    }
}
