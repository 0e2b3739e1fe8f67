/*
 * Submits each emitted picture list to the fragment's adapter and may then schedule the HD guide.
 */
package com.qualeren.ai.module.templates

import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.templates.bean.AiPictureResultBean
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateListCollector(
    private val fragment: TemplateEditorFragment
) : FlowCollector<List<AiPictureResultBean>> {
    override suspend fun emit(value: List<AiPictureResultBean>) {
        fragment.apply {
            adapter.submitList(value)
            val activity = requireActivity() as TemplateEditorActivity
            // The guide is posted with a one-second delay, only when templateType isn't 1 and
            // aiGenerateCount is exactly 2.
            if (activity.templateType != 1 && HomeCache.aiGenerateCount == 2) {
                binding.eltaza().postDelayed({ showHdGuide() }, 1000)
            }
        }
    }

}
