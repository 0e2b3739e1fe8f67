/*
 * Mirrors the redo stack onto the next button: a non-empty list enables it with the normal icon,
 * while an empty list disables it and shows the grey icon.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.viewmodel.PromptAction
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

private suspend fun PromptInputActivity.collectNextPrompts()
{
    // collect suspends for as long as the flow keeps emitting, so the caller must run this in its
    // own coroutine.
    this.viewModel.redoStack.collect(object : FlowCollector<List<PromptAction>> {
        override suspend fun emit(value: List<PromptAction>) {
            if (value.isEmpty()) {
                binding.nextButton.isEnabled = false
                binding.nextButton.setImageResource(R.drawable.vis_ic_text_after_grey)
            } else {
                binding.nextButton.isEnabled = true
                binding.nextButton.setImageResource(R.drawable.vis_ic_text_after)
            }
        }
    })
}
