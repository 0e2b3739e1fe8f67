package com.qualeren.ai.module.templates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.climatically
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import java.io.File

/**
 * Points every item without a result at the newly started task and collects that task while the
 * fragment is at least started.
 */
internal suspend fun generateTemplate(
    fragment: TemplateEditorFragment,
    file: File,
    template: AiTemplateResponse,
    radio: RadioItem,
    count: Int,
    selectedGender: String,
    selectedSkinColor: String
) {
    val resultFlow = fragment.taskViewModel.generate(
        file,
        template,
        radio,
        count,
        selectedGender,
        selectedSkinColor
    )
    // Every item still waiting for a result follows the new task's flow.
    for (i in 0 until fragment.templateAdapter.items.size) {
        val item = fragment.templateAdapter.items[i]
        if (!item.hasResult()) {
            item.setResultFlow(resultFlow)
            fragment.templateAdapter.notifyItemChanged(i)
        }
    }
    // Collection pauses below STARTED, so updates that arrive in the background are applied on
    // return.
    fragment.climatically(Lifecycle.State.STARTED) {
        resultFlow.collect {
            // Only a successful value that is a TaskResultList updates the items; anything else is
            // dropped.
            it.success().asOrNull<TaskResultList>()
                ?.updateTemplateItems(fragment)
        }
    }
}
