/*
 * Collects style list resources; each success logs a home page success event and, when no
 * text-to-image style is selected yet, selects the first style, so later successes keep an
 * existing choice.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.common.Status

internal class StyleListCollector(
    private val fragment: AiArtFragment
) {

    suspend fun run() {
        fragment.viewModel.stylesFlow.collect { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // This event is logged even when the data is null or empty.
                    CoreReportUtil.logCallbackEvent("show_home_page_success", "text2png")
                    // Reads the current selection value, so a user's pick is never overwritten by
                    // a refresh.
                    if (fragment.viewModel.txt2ImgStyleSelectedFlow.value == null) {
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
