/*
 * Collects lists of AI template responses and passes each emitted list straight to the fragment's
 * more-style adapter through setTemplates.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import kotlinx.coroutines.flow.FlowCollector

internal class AiTemplateCollector(private val fragment: TemplateEditorFragment) :
    FlowCollector<List<AiTemplateResponse>> {
    override suspend fun emit(value: List<AiTemplateResponse>) {
        fragment.moreStyleAdapter.setTemplates(value)
    }

}
