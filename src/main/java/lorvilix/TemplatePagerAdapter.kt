/*
 * Backs a ViewPager2 with one fragment per MediaPageBean, keeping the pages in an AsyncListDiffer.
 * submitItems diffs the new list on a background thread, and AdapterListUpdateCallback then
 * reports the moves, inserts and removals to this adapter. Page ids come from the hash of each
 * name, so FragmentStateAdapter can keep a page's fragment across updates and drop fragments whose
 * pages left. createFragment chooses the fragment type from each item's flags.
 */
package lorvilix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualeren.ai.module.media.FacePhotoFragment
import com.qualeren.ai.module.media.MediaFragment
import com.qualeren.ai.module.media.ModelPicturesFragment
import com.qualeren.ai.module.templates.adapter.MediaPageBean

class TemplatePagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private val differ = AsyncListDiffer<MediaPageBean>(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(ItemDiffCallback()).build()
    )

    /**
     * Returns the committed list, which right after submitItems may still be the old one because
     * diffing finishes later.
     */
    fun currentItems(): List<MediaPageBean> {
        return differ.currentList
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * getItemId and containsItem must use the same mapping. Otherwise FragmentStateAdapter would
     * remove fragments for pages that are still shown. Names whose hash codes are equal share one
     * id.
     */
    override fun getItemId(position: Int): Long = itemIdOf(differ.currentList[position])

    override fun containsItem(itemId: Long): Boolean =
        differ.currentList.any { itemIdOf(it) == itemId }

    private fun itemIdOf(item: MediaPageBean): Long = item.name.hashCode().toLong()

    fun submitItems(data: List<MediaPageBean>) {
        // AsyncListDiffer ignores a second submit of the same list instance, so callers must pass
        // a new list to trigger an update.
        differ.submitList(data)
    }

    override fun createFragment(position: Int): Fragment {
        val item = differ.currentList[position]
        // isFacePhoto is checked before isModelPicture, so an item with both flags gets a FacePhotoFragment.
        return if (item.isFacePhoto) {
            FacePhotoFragment.newInstance()
        } else if (item.isModelPicture) {
            ModelPicturesFragment.newInstance()
        } else {
            // Only this fragment type receives the item's name. The other two are created without
            // arguments.
            MediaFragment.newInstance(item.name)
        }
    }

    /**
     * Items with the same name count as the same page; full equality then decides
     * whether its content changed.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<MediaPageBean>() {

        override fun areItemsTheSame(
            oldItem: MediaPageBean,
            newItem: MediaPageBean
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: MediaPageBean,
            newItem: MediaPageBean
        ): Boolean {
            return oldItem == newItem
        }
    }
}
