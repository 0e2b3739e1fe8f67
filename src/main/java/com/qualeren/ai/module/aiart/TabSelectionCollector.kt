/*
 * Maps each emitted tab index onto the three tab views. Exactly one tab is marked selected and
 * gets the highlight color, and the other two get a transparent background.
 */
package com.qualeren.ai.module.aiart

import android.graphics.Color
import com.qualeren.art.ai.R
import kotlinx.coroutines.flow.FlowCollector
import overdrawn.FragmentAiArtResultBinding

/** Highlights the tab matching the selected index; any index other than 2 or 3 selects the first tab. */
class TabSelectionCollector(
    private val fragment: AiArtResultFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Each branch sets both the selection state and the background of all three tabs, so no
        // highlight from an earlier emission is left behind.
        when (value) {
            2 -> {
                fragment.binding.tabFirst.isSelected = false
                fragment.binding.tabSecond.isSelected = true
                fragment.binding.tabThird.isSelected = false
                fragment.binding.tabFirst.setBackgroundColor(Color.TRANSPARENT)
                fragment.binding.tabSecond.setBackgroundColor(fragment.resources.getColor(R.color.color_7EE917))
                fragment.binding.tabThird.setBackgroundColor(Color.TRANSPARENT)
            }
            3 -> {
                fragment.binding.tabFirst.isSelected = false
                fragment.binding.tabSecond.isSelected = false
                fragment.binding.tabThird.isSelected = true
                fragment.binding.tabFirst.setBackgroundColor(Color.TRANSPARENT)
                fragment.binding.tabSecond.setBackgroundColor(Color.TRANSPARENT)
                fragment.binding.tabThird.setBackgroundColor(fragment.resources.getColor(R.color.color_7EE917))
            }
            else -> {
                fragment.binding.tabFirst.isSelected = true
                fragment.binding.tabSecond.isSelected = false
                fragment.binding.tabThird.isSelected = false
                fragment.binding.tabFirst.setBackgroundColor(fragment.resources.getColor(R.color.color_7EE917))
                fragment.binding.tabSecond.setBackgroundColor(Color.TRANSPARENT)
                fragment.binding.tabThird.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
