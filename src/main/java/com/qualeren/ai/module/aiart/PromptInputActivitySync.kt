/*
 * Keeps the recommended-prompt pager and each tab's count badge in step with the current tags and
 * recommendations, re-running whenever any watched flow emits.
 */
package com.qualeren.ai.module.aiart

import android.widget.TextView
import androidx.core.view.isVisible
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.combine

internal suspend fun PromptInputActivity.syncPrompts() {
    // The selected inspiration is combined only so that a change to it triggers a refresh; its
    // value is discarded.
    combine(
        viewModel.tags,
        viewModel.promptResponses(),
        viewModel.selectedInspiration,
    ) { promptText, recommendPrompts, _ ->
        Pair(promptText, recommendPrompts)
    }.collect { (promptText, recommendPrompts) ->

        adapter.submitList(recommendPrompts) {
            binding.viewPager.offscreenPageLimit = 1000
            // Tabs are only laid out after the pager has been updated, so count badges are set on the next frame.
            binding.viewPager.post {
                // Only positions that have both a tab and data get a badge; for example, 5 groups
                // but 3 tabs updates 3 badges.
                val count = kotlin.math.min(recommendPrompts.size, binding.tabLayout.tabCount)
                repeat(count) { index ->
                    val customView = binding.tabLayout.getTabAt(index)?.customView
                    // Counts this group's prompts that occur in the tag text; the badge stays
                    // hidden at zero.
                    val promptCount = recommendPrompts[index].prompts.count {
                        promptText.contains(it)
                    }

                    customView?.findViewById<TextView>(R.id.promptCount)?.apply {
                        isVisible = promptCount > 0
                        text = promptCount.toString()
                    }
                }
            }
        }
    }
}
