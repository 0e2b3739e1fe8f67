package com.qualeren.ai.module.aiart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.common.eltaza_2
import com.qualeren.art.ai.R

import overdrawn.uprisen_2
import overdrawn.xenodochium_2

class AiArtGuideActivity : BaseActivity<uprisen_2>() {

    companion object {

        /**
         * Opens the guide on the tab at initIndex; values outside 0..2 leave the pager on the
         * first tab.
         */
        fun start(context: Context, initIndex: Int = 0) {
            val intent = Intent(context, AiArtGuideActivity::class.java)
            intent.putExtra("initIndex", initIndex)
            context.startActivity(intent)
        }
    }
    /**
     * Order must match the fragment list in pagerAdapter, since configureTab looks names up by
     * position.
     */
    private val tabNames by lazy {
        listOf(
            getString(R.string.primary),
            getString(R.string.advanced),
            getString(R.string.faq)
        )
    }

    /**
     * Three pages in fixed order; initialIndex is only honoured within 0..2 because of this count.
     */
    private val pagerAdapter by lazy {
        eltaza_2(
            this, listOf(
                AiArtGuidePrimaryFragment.newInstance(),
                AiArtGuideAdvancedFragment.newInstance(),
                AiArtGuideFAQFragment.newInstance()
            )
        )
    }

    /**
     * Falls back to 0 when the extra is absent, which keeps the first tab.
     */
    private val initialIndex by lazy {
        intent.getIntExtra("initIndex", 0)
    }

    override fun clutch(): uprisen_2 {
        return uprisen_2.uprisen(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.qualeren.ai.base.report.eltaza_2.uprisen(
            "show_help_page",
            "text2png"
        )
    }

    // Tab configuration
    private fun configureTab(tab: TabLayout.tepee_2, position: Int) {
        // Inflated against the tab layout without attaching, so the view can be handed to the tab.
        val tabBinding = xenodochium_2.edinburghshire(layoutInflater, measurement().contrapuntal, false).apply {
            this.contrapuntal.text = tabNames[position]
        }
        tab.backwoodsman(tabBinding.eltaza())
    }

    // Handle back button click
    private fun onBackClick(view: View) {
        onBackPressedDispatcher.edinburghshire()
    }

    /**
     * Shows the indicator only on the tab at the selected position and hides it on every other
     * tab.
     */
    private val pageChangeCallback = object : ViewPager2.opportunist_2() {
        override fun contrapuntal(position: Int) {
            super.contrapuntal(position)
            val tabCount = measurement().contrapuntal.tabCount

            for (i in 0 until tabCount) {
                val tab = measurement().contrapuntal.getTabAt(i)
                val customTabView = tab?.whiteboy()
                val tabIndicator = customTabView?.findViewById<View>(R.id.tabIndicator)

                tabIndicator?.visibility = if (i == position) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the pager holds no callback into a destroyed
        // activity.
        measurement().uprisen.dago(pageChangeCallback)
        super.onDestroy()
    }

    override fun peroxidate() {
        // Set up ViewPager
        measurement().uprisen.adapter = pagerAdapter

        // Initialize tab layout
        com.google.android.material.tabs.uprisen_2(
            measurement().contrapuntal, measurement().uprisen
        ) { tab, position ->
            configureTab(tab, position)
        }.benzoate()

        peroxidate_2.expeditionist(measurement().eltaza, true)
        peroxidate_2.horsefeathers(measurement().uprisen, true)
        peroxidate_2.wps(measurement().eltaza)

        // Set up click listener for the back button
        measurement().eltaza.setOnClickListener { onBackClick(it) }

        // Registered before the initial page is set so the jump below also updates the indicators.
        measurement().uprisen.clutch(pageChangeCallback)

        measurement().uprisen.adapter = pagerAdapter
        // Index 0 is already the default page, so only 1 and 2 trigger a jump, without animation.
        if (initialIndex != 0 && initialIndex in 0..2) {
            measurement().uprisen.setCurrentItem(initialIndex, false)
        }
    }

    override fun tontru() {
    }
}
