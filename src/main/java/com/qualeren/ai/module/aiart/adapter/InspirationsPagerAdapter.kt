/*
 * Supplies one InspirationsFragment page per category to a ViewPager2. New category lists go
 * through an AsyncListDiffer, which compares them off the main thread by tagId and then reports
 * inserts, removals and moves to this adapter. Stable ids taken from tagId let the pager keep the
 * fragments of categories that remain and drop those that leave.
 */
package com.qualeren.ai.module.aiart.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualeren.ai.module.aiart.InspirationsFragment
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory

class InspirationsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Pages hosted inside a fragment use that fragment's child fragment manager and its lifecycle.
     */
    constructor(fragment: Fragment) : this(fragment.childFragmentManager, fragment.lifecycle)

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity.lifecycle)

    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(CategoryDiffCallback()).build()
    )

    fun getCategories(): List<InspirationsCategory> = differ.currentList

    override fun getItemCount(): Int = differ.currentList.size

    fun submitCategories(data: List<InspirationsCategory>) {
        // currentList changes only once the diff has been applied, so getCategories and
        // getItemCount return the previous list until then.
        differ.submitList(data)
    }

    override fun createFragment(position: Int): Fragment {
        val category = differ.currentList[position]
        return InspirationsFragment.newInstance(category)
    }

    override fun getItemId(position: Int): Long = idOf(differ.currentList[position])

    /**
     * The pager calls this to decide whether a kept fragment still belongs to a category in the
     * current list.
     */
    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { idOf(it) == itemId }

    /**
     * Ids depend only on tagId, so a category whose other fields change keeps its existing
     * fragment, which was built from the older category.
     */
    private fun idOf(category: InspirationsCategory): Long = category.tagId.hashCode().toLong()

    class CategoryDiffCallback : DiffUtil.ItemCallback<InspirationsCategory>() {
        override fun areItemsTheSame(
            oldItem: InspirationsCategory,
            newItem: InspirationsCategory
        ): Boolean {
            return oldItem.tagId == newItem.tagId
        }

        override fun areContentsTheSame(
            oldItem: InspirationsCategory,
            newItem: InspirationsCategory
        ): Boolean {
            return oldItem == newItem
        }
    }
}
