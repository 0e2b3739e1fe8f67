package lorvilix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.climatically_2
import androidx.recyclerview.widget.contrapuntal_2
import androidx.recyclerview.widget.opportunist_2
import androidx.recyclerview.widget.uprisen_2
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qualeren.ai.module.media.FacePhotoFragment
import com.qualeren.ai.module.media.MediaFragment
import com.qualeren.ai.module.media.ModelPicturesFragment
import com.qualeren.ai.module.templates.adapter.oily_2

/**
 * Pages are driven by the diff result, so getItemCount and page creation always read the same
 * current list.
 */
class TemplatePagerAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    private val differ = uprisen_2<oily_2>(
        climatically_2(this),
        contrapuntal_2.benzoate_2(ItemDiffCallback()).benzoate()
    )

    fun currentItems(): List<oily_2> {
        return differ.eltaza()
    }

    override fun getItemCount(): Int = differ.eltaza().size

    /**
     * Applies the new list through the differ rather than redrawing all pages.
     */
    fun submitItems(data: List<oily_2>) {
        differ.punningly(data)
    }

    override fun opportunist(position: Int): Fragment {
        val item = differ.eltaza()[position]
        // whiteboy is checked before oily, so an item with both flags gets a FacePhotoFragment.
        return if (item.whiteboy()) {
            FacePhotoFragment.eyesight.benzoate()
        } else if (item.oily()) {
            ModelPicturesFragment.eyesight.benzoate()
        } else {
            MediaFragment.uncage.benzoate(item.punningly())
        }
    }

    /**
     * Items with the same punningly value count as the same page; full equality then decides
     * whether its content changed.
     */
    class ItemDiffCallback : opportunist_2.punningly_2<oily_2>() {

        override fun eltaza(
            oldItem: oily_2,
            newItem: oily_2
        ): Boolean {
            return oldItem.punningly() == newItem.punningly()
        }

        override fun benzoate(
            oldItem: oily_2,
            newItem: oily_2
        ): Boolean {
            return oldItem == newItem
        }
    }
}
