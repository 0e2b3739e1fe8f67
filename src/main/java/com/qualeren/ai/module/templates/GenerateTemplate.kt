/*
 * Starts a picture-generation task and wires its result into the editor. The task's flow is
 * attached to every locked item in the adapter, and then it is collected while the fragment is at
 * least started. Each successful emission becomes pictures tagged with the task id, which are
 * added to the template view model.
 */
package com.qualeren.ai.module.templates

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.cloud.RadioItem
import com.qualeren.ai.data.model.SdTaskPicture
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import java.io.File

internal suspend fun generateTemplate(
    fragment: TemplateEditorFragment,
    file: File,
    template: AiTemplateResponse,
    radio: RadioItem,
    count: Int,
    selectedGender: String,
    selectedSkinColor: String
) {
    val resultFlow = fragment.sdTaskViewModel.generate(
        file,
        template,
        radio,
        count,
        selectedGender,
        selectedSkinColor
    )
    // Every item still waiting for a result follows the new task's flow.
    for (i in 0 until fragment.adapter.currentList.size) {
        val item = fragment.adapter.currentList[i]
        if (!item.isUnlock) {
            item.flow = resultFlow
            fragment.adapter.notifyItemChanged(i)
        }
    }
    // repeatOnLifecycle suspends until the fragment is destroyed. It restarts collection each time
    // the fragment returns to STARTED and cancels it when the fragment stops. A null flow means
    // nothing is collected.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        resultFlow?.collect {
            // Only a successful value adds its pictures to the results; anything else is
            // dropped.
            if (it.status == Status.SUCCESS) fragment.templateViewModel.addResultUrl(
                it.data?.urls.orEmpty().map { url -> SdTaskPicture(taskId = it.data?.taskId, url = url) })
        }
    }
}
