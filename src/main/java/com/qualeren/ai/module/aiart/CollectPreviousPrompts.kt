/*
 * Mirrors the undo stack onto the previous button: a non-empty list enables it with the normal
 * icon, while an empty list disables it and shows the grey icon.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.module.aiart.viewmodel.PromptAction
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

private suspend fun PromptInputActivity.collectPreviousPrompts()
{
    // collect suspends while the flow keeps emitting, so this needs its own coroutine, separate
    // from the other collectors.
    this.viewModel.undoStack.collect(object : FlowCollector<List<PromptAction>> {
        override suspend fun emit(value: List<PromptAction>) {
            if (value.isEmpty()) {
                binding.previousButton.isEnabled = false
                binding.previousButton.setImageResource(R.drawable.vis_ic_text_before_grey)
            } else {
                binding.previousButton.isEnabled = true
                binding.previousButton.setImageResource(R.drawable.vis_ic_text_before)
            }

        }

    })
}
