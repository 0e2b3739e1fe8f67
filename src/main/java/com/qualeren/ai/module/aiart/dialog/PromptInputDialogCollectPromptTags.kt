/*
 * Rebuilds the tag area from each tag list the view model emits: one inflated chip per tag, orange
 * when it contains any entry of sensitiveWords, and a count badge hidden when the list is empty.
 */
package com.qualeren.ai.module.aiart.dialog

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.qualeren.art.ai.R
import overdrawn.ItemPromotBinding

internal suspend fun PromptInputDialog.collectPromptTags() {
    viewModel.tags.collect { ret ->
        binding.flexBox.removeAllViews()
        binding.promptTagsTitle.isVisible = ret.isNotEmpty()
        ret.forEachIndexed { index, name ->
            val dataBinding = ItemPromotBinding.inflate(
                LayoutInflater.from(requireContext()), binding.flexBox, false
            )
            dataBinding.name.text = name
            // Highlight tags that contain one of the currently selected words
            val contains = sensitiveWords.any { name.contains(it) }
            if (contains) {
                dataBinding.name.setTextColor(resources.getColor(R.color.color_FF951F))
            } else {
                dataBinding.name.setTextColor(resources.getColor(R.color.color_DDE4CF))
            }
            // Clicking a chip asks the view model to delete the tag by both its position and its
            // text.
            dataBinding.root.setOnClickListener { viewModel.deletePrompt(index, name) }
            runCatching {
                binding.flexBox.addView(dataBinding.root)
            }
        }
        val size = ret.size
        binding.promptCount.isVisible = size > 0
        binding.promptCount.text = size.toString()
    }
}
