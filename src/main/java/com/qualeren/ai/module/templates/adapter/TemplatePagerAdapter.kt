/*
 * Supplies ViewPager2 with one fragment per media page. The page list is kept in an
 * AsyncListDiffer, which works out the differences on a background thread. Each page gets a Long
 * id built from its name and two flags, and getItemId and containsItem use it to match saved
 * fragments to pages after the list changes. createFragment picks the fragment type from the
 * flags, and face photo wins over model picture.
 */
package com.qualeren.ai.module.templates.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.qualeren.ai.module.media.FacePhotoFragment
import com.qualeren.ai.module.media.MediaFragment
import com.qualeren.ai.module.media.ModelPicturesFragment

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

class TemplatePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val differ = AsyncListDiffer(this, DiffCallback())

    fun submitItems(data: List<MediaPageBean>) {
        differ.submitList(data)
    }

    fun currentItems(): List<MediaPageBean> {
        return differ.currentList
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long = pageIdOf(differ.currentList[position])

    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { pageIdOf(it) == itemId }

    /**
     * The name's hash is shifted up two bits and the flags fill the low two bits, so the same name
     * with different flags gets a different id. For example, a hash of 5 with isFacePhoto gives 20
     * or 1 = 21.
     */
    private fun pageIdOf(item: MediaPageBean): Long =
        (item.name.hashCode().toLong() shl 2) or
            (if (item.isFacePhoto) 1L else 0L) or
            (if (item.isModelPicture) 2L else 0L)

    override fun createFragment(position: Int): Fragment {
        val item = differ.currentList[position]
        return when {
            item.isFacePhoto -> FacePhotoFragment.newInstance()
            item.isModelPicture -> ModelPicturesFragment.newInstance()
            else -> MediaFragment.newInstance(item.name)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<MediaPageBean>() {
        /**
         * Identity is the name; two items with equal values count as one page even if
         * other fields differ.
         */
        override fun areItemsTheSame(oldItem: MediaPageBean, newItem: MediaPageBean) =
            oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: MediaPageBean, newItem: MediaPageBean) =
            oldItem == newItem
    }
}
