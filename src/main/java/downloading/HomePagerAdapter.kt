package downloading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the home screen, one per tab, in the order of the given list.
 */
class HomePagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * The page count always follows the list's current size.
     */
    override fun getItemCount(): Int = fragments.size

    /**
     * Hands back the listed instance itself, so position must lie within the list's bounds.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
