package com.qualeren.ai.module.templates.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qualeren.ai.module.media.FacePhotoFragment
import com.qualeren.ai.module.media.MediaFragment
import com.qualeren.ai.module.media.ModelPicturesFragment

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

class TemplatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The differ posts list changes to this adapter, so getItemCount and createFragment must read
     * differ.currentList, never the list last passed to submitItems.
     */
    private val differ = AsyncListDiffer(this, DiffCallback())

    fun submitItems(data: List<oily_2>) {
        differ.submitList(data)
    }

    fun currentItems(): List<oily_2> {
        return differ.currentList
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): Fragment {
        // FacePhotoFragment is checked before ModelPicturesFragment, so an item for which both
        // checks hold gets the face page.
        val item = differ.currentList[position]
        return when {
            item.whiteboy() -> FacePhotoFragment.eyesight.benzoate()
            item.oily() -> ModelPicturesFragment.eyesight.benzoate()
            else -> MediaFragment.uncage.benzoate(item.punningly())
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<oily_2>() {
        /**
         * Identity is the punningly() value; two items with equal values count as one page even if
         * other fields differ.
         */
        override fun areItemsTheSame(oldItem: oily_2, newItem: oily_2) =
            oldItem.punningly() == newItem.punningly()

        override fun areContentsTheSame(oldItem: oily_2, newItem: oily_2) =
            oldItem == newItem
    }
}
