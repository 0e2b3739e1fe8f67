package com.qualeren.ai.module.templates

import com.qualeren.ai.cache.CacheConfig
import com.qualeren.ai.module.templates.bean.TemplateItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each emitted template list into the adapter and may schedule the HD tip afterwards.
 */
internal class TemplateListCollector(
    private val fragment: TemplateEditorFragment
) : FlowCollector<List<TemplateItem>> {
    override suspend fun emit(value: List<TemplateItem>) {
        fragment.apply {
            adapter.setItems(value)
            // Assumes the fragment is hosted by TemplateEditorActivity; any other host throws a
            // ClassCastException.
            val activity = requireActivity() as TemplateEditorActivity
            if (activity.entryMode != 1 && CacheConfig.mode == 2) {
                // The tip is delayed by 1000 ms so it appears after the list is laid out.
                binding.root.postDelayed({ showHdTip() }, 1000)
            }
        }
    }

}
