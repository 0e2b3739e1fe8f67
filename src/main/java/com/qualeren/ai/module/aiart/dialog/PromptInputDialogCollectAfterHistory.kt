package com.qualeren.ai.module.aiart.dialog

import com.qualeren.art.ai.R

/**
 * Disables the forward button and greys its icon whenever the later history is empty.
 */
internal suspend fun PromptInputDialog.collectAfterHistory() {
    viewModel.afterHistory.collect { ret ->
        if (ret.isEmpty()) {
            binding.afterButton.isEnabled = false
            binding.afterButton.setImageResource(R.drawable.vis_ic_text_after_grey)
        } else {
            binding.afterButton.isEnabled = true
            binding.afterButton.setImageResource(R.drawable.vis_ic_text_after)
        }
    }
}
