/*
 * Mirrors the undo stack onto the undo button: an empty stack disables it and shows the grey icon.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

internal suspend fun PromptInputDialog.collectBeforeHistory() {
    // Each emission sets the enabled state and the icon together, so they always match.
    viewModel.undoStack.collect { ret ->
        if (ret.isEmpty()) {
            binding.undo.isEnabled = false
            binding.undo.setImageResource(R.drawable.vis_ic_text_before_grey)
        } else {
            binding.undo.isEnabled = true
            binding.undo.setImageResource(R.drawable.vis_ic_text_before)
        }
    }
}
