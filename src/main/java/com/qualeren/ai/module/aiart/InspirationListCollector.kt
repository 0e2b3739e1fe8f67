/*
 * Collects inspiration summary resources and, for each successful one that carries data, submits
 * the list to the fragment's inspirations adapter and logs a home page success event.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.common.Status

internal class InspirationListCollector(
    private val fragment: AiArtFragment
) {

    suspend fun run() {
        fragment.viewModel.getInspirationSummariesFlow().collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // A success with null data changes nothing and logs nothing.
                    resource.data?.also { data ->
                        fragment.inspirationsAdapter.submitList(data)
                        CoreReportUtil.logCallbackEvent("show_home_page_success", "text2png")
                    }
                }

                else -> Unit
            }
        }
    }

}
