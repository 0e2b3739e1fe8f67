/*
 * Supplies a two-page pager, each page a MineArtImageFragment.
 */
package com.qualeren.ai.module.mine

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MinePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Page 0 gets false, page 1 gets true.
        return MineArtImageFragment.newInstance(position == 1)
    }
}
