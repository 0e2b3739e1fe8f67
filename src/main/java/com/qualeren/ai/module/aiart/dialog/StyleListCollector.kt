/*
 * Reacts to style-list results and picks a default style for the dialog when none is selected yet.
 * Only SUCCESS with non-null data is handled; other statuses do nothing.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.ai.common.Resource
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import kotlinx.coroutines.flow.FlowCollector

internal class StyleListCollector(private val dialog: AiArtGenerateDialog) :
    FlowCollector<Resource<List<AiArtStyle>>> {
    override suspend fun emit(value: Resource<List<AiArtStyle>>) {
        when (value.status) {
            Status.SUCCESS -> {
                value.data?.run {
                    // 尚未选择风格时，优先选灵感关联的风格，否则选第一个
                    if (dialog.viewModel.txt2ImgStyleSelectedFlow.value == null) {
                        val inspiration = dialog.inspirationArg
                        val relationStyleId = inspiration?.relationStyleId
                        if (relationStyleId.isNullOrBlank()) {
                            // An empty list with no related id leaves no style selected.
                            if (isNotEmpty()) {
                                dialog.displaySelectedStyle(first().styleId)
                            }
                        } else {
                            // The related style id is used even when it does not appear in the
                            // loaded list.
                            dialog.displaySelectedStyle(relationStyleId)
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
