package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.Report
import com.qualeren.ai.common.Status

internal class StyleListCollector(
    private val fragment: AiArtFragment
) {

    suspend fun run() {
        fragment.viewModel.styles().collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    Report.logEvent("show_home_page_success", "text2png")
                    // Auto-selection runs only when nothing is selected yet, so a later SUCCESS
                    // emission never overrides the user's choice.
                    if (fragment.viewModel.selectedStyle.value == null) {
                        // auto select first style
                        resource.data?.takeIf { it.isNotEmpty() }?.also {
                            val style = it.first()
                            fragment.selectStyle(style.styleId)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

}
