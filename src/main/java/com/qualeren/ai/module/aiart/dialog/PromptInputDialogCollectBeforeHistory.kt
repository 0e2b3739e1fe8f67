package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

/**
 * Disables the back button and greys its icon whenever the earlier history is empty.
 */
internal suspend fun PromptInputDialog.collectBeforeHistory() {
    viewModel.beforeHistory.collect { ret ->
        if (ret.isEmpty()) {
            binding.beforeButton.isEnabled = false
            binding.beforeButton.setImageResource(R.drawable.vis_ic_text_before_grey)
        } else {
            binding.beforeButton.isEnabled = true
            binding.beforeButton.setImageResource(R.drawable.vis_ic_text_before)
        }
    }
}
