/*
 * Redraws the prompt tag list on every emission of the view model's tags. One tag view is inflated
 * per string and colored by whether it holds a sensitive word. The title and count views are shown
 * only for a non-empty list. Tapping a tag asks the view model to delete it by position.
 */
package com.qualeren.ai.module.aiart

import android.view.LayoutInflater
import android.view.View
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector
import overdrawn.ItemPromptTagBinding

private suspend fun PromptInputActivity.collectTags()
{
    viewModel.tags.collect(object : FlowCollector<List<String>> {
        override suspend fun emit(value: List<String>) {

            // Clearing first stops views from piling up, because each emission redraws the whole
            // list.
            binding.tagsContainer.removeAllViews()
            binding.promptTagsTitle.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE

            for ((index, item) in value.withIndex()) {
                val tagBinding =
                    ItemPromptTagBinding.inflate(
                        LayoutInflater.from(this@collectTags),
                        binding.tagsContainer,
                        false
                    )
                // A null sensitiveWords counts as no match; otherwise a substring hit marks the
                // tag.
                val containsSensitive = sensitiveWords?.any { it -> item.contains(it) } == true
                tagBinding.name.run {
                    setText(item)
                    setTextColor(
                        this@collectTags.resources.getColor(
                            if (containsSensitive) R.color.color_FF951F else R.color.color_DDE4CF
                        )
                    )
                    // The index is the tag's position in this emission, so it is valid only until
                    // the list changes.
                    tagBinding.root.setOnClickListener { view -> onTagClick(index, item, view) }
                }
                // If addView throws, the error is swallowed and that tag is left out.
                runCatching {
                    binding.tagsContainer.addView(tagBinding.root)
                }
            }

            val number = value.size
            // For example, three tags show the count "3"; an empty list hides it.
            binding.promptCount.visibility = if (number > 0) View.VISIBLE else View.GONE
            binding.promptCount.text = number.toString()
        }
    })
}

private fun PromptInputActivity.onTagClick(index: Int, item: String, view: View) {

    this.viewModel.deletePrompt(index, item)
}
