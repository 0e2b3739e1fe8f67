/*
 * Backs a ViewPager2 whose pages are PromptsFragment instances built from each SdPromptResponse's
 * prompts. Data passes through an AsyncListDiffer, so submitted lists are diffed off the main
 * thread and applied as fine-grained adapter updates. Page ids come from a formula shared by
 * getItemId and containsItem. For inspiration entries the id is the hash of prompts; for the
 * others it is the hash of tagName, or 0 when it is null. FragmentStateAdapter uses these ids to
 * keep or discard page fragments when the list changes.
 */
package com.qualeren.ai.module.aiart.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualeren.ai.module.aiart.PromptsFragment
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse

class PromptsPagerAdapter : FragmentStateAdapter {

    /**
     * AdapterListUpdateCallback forwards the diff results to this adapter as item insert, remove,
     * move and change notifications.
     */
    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(
        PromptDiffCallback()
    ).build())

    constructor(fragment: Fragment) : super(fragment)
    constructor(activity: FragmentActivity) : super(activity)

    /**
     * Reads the differ's list, which only changes once a submitted diff has finished.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): Fragment {
        val item = differ.currentList[position] // 使用当前数据列表
        return PromptsFragment.newInstance(item.prompts)
    }

    override fun getItemId(position: Int): Long {
        val item = differ.currentList[position] // 使用当前数据列表
        // This must stay the same formula as containsItem, or existing pages would be treated as
        // removed.
        return (if (item.isInspiration) item.prompts.hashCode() else (item.tagName?.hashCode() ?: 0)).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // Recomputes the id of every item on each call, so the cost grows with the list length.
        return differ.currentList.map { item -> (if (item.isInspiration) item.prompts.hashCode() else (item.tagName?.hashCode() ?: 0)).toLong() }.contains(itemId)
    }

    fun submitList(data: List<SdPromptResponse>) {
        differ.submitList(data) // 提交新数据
    }

    /**
     * The callback runs after the new list has become currentList.
     */
    fun submitList(data: List<SdPromptResponse>, call: () -> Unit) {
        differ.submitList(data) {
            call()
        } // 提交新数据
    }

    fun currentList(): List<SdPromptResponse> {
        return differ.currentList
    }

    // DiffUtil 回调
    class PromptDiffCallback : DiffUtil.ItemCallback<SdPromptResponse>() {
        override fun areItemsTheSame(oldItem: SdPromptResponse, newItem: SdPromptResponse): Boolean {
            // Identity is by tagName alone, so two entries with the same tagName count as the same
            // page.
            return oldItem.tagName == newItem.tagName
        }

        override fun areContentsTheSame(oldItem: SdPromptResponse, newItem: SdPromptResponse): Boolean {
            // Relies on SdPromptResponse's equals to detect content changes.
            return oldItem == newItem
        }
    }
}
