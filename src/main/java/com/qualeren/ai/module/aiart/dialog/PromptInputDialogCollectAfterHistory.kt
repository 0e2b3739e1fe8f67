/*
 * Mirrors the redo stack onto the redo button: an empty stack disables it and shows the grey icon.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

internal suspend fun PromptInputDialog.collectAfterHistory() {
    // Each emission sets the enabled state and the icon together, so they always match.
    viewModel.redoStack.collect { ret ->
        if (ret.isEmpty()) {
            binding.redo.isEnabled = false
            binding.redo.setImageResource(R.drawable.vis_ic_text_after_grey)
        } else {
            binding.redo.isEnabled = true
            binding.redo.setImageResource(R.drawable.vis_ic_text_after)
        }
    }
}
