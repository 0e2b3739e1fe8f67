/*
 * Receives each combined emission of collected prompt strings and recommended prompt groups, hides
 * the dialog's loading state and hands the groups to the dialog's adapter. Once the adapter
 * commits the list, it posts to the view pager so tab badges are filled after layout, counting for
 * each group how many of its prompts appear in the collected list.
 */
package com.qualeren.ai.module.aiart.dialog

import android.view.View
import android.widget.TextView
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector

internal class PromptCollector(private val dialog: PromptInputDialog) :
    FlowCollector<Pair<List<String>, List<SdPromptResponse>>> {
    override suspend fun emit(value: Pair<List<String>, List<SdPromptResponse>>) {
        dialog.hideLoading()
        val collectedPrompts = value.first
        val recommendPrompts = value.second

        dialog.adapter.submitList(recommendPrompts) {
            // A very large offscreen limit keeps every page alive instead of recreating pages on
            // swipe.
            dialog.binding.viewPager.setOffscreenPageLimit(1000)
            dialog.binding.viewPager.post {
                applyTabCounts(recommendPrompts, dialog, collectedPrompts)
            }
        }
    }

    // Shows on each tab how many of its prompts are already in the collected list.
    private fun applyTabCounts(
        recommendPrompts: List<SdPromptResponse>,
        dialog: PromptInputDialog,
        collectedPrompts: List<String>,
    ) {
        // Tabs and groups are paired by index; min stops at whichever is shorter. A group with 2
        // of its 5 prompts collected shows 2, and zero hides the badge.
        val tabCount = Math.min(recommendPrompts.size, dialog.binding.tabLayout.tabCount)
        for (index in 0 until tabCount) {
            val tab = dialog.binding.tabLayout.getTabAt(index)
            val tabView = tab?.customView
            val promptList = recommendPrompts[index].prompts
            var collectedCount = 0
            promptList.forEach { prompt ->
                if (collectedPrompts.contains(prompt)) {
                    collectedCount += 1
                }
            }
            val countText = tabView?.findViewById<TextView>(R.id.promptCount)
            countText?.visibility = if (collectedCount > 0) View.VISIBLE else View.GONE
            countText?.text = collectedCount.toString()
        }
    }
}
