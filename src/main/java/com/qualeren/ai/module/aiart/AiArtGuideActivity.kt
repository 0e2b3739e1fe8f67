/*
 * Shows a three-page AI art guide (primary, advanced, FAQ) in a ViewPager2 that is linked to a
 * TabLayout through TabLayoutMediator. Each tab gets a custom view, and a page-change callback
 * makes that view's tabIndicator visible only on the selected page. start() passes the page to
 * open as an extra. initViews wires the adapter, mediator and callback, then jumps to that page,
 * and onDestroy unregisters the callback.
 */
package com.qualeren.ai.module.aiart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.art.ai.R

import downloading.HomePagerAdapter
import overdrawn.ActivityAiArtGuideBinding
import overdrawn.ItemInspirationsTabBinding

class AiArtGuideActivity : BaseActivity<ActivityAiArtGuideBinding>() {

    companion object {

        fun start(context: Context, initIndex: Int = 0) {
            val intent = Intent(context, AiArtGuideActivity::class.java)
            // The "initIndex" key has to match the one read in initialIndex, or the guide always
            // opens on the first page.
            intent.putExtra("initIndex", initIndex)
            context.startActivity(intent)
        }
    }
    /**
     * The order must follow the fragment order in pagerAdapter, because configureTab looks up a
     * tab's title by its pager position.
     */
    private val tabNames by lazy {
        listOf(
            getString(R.string.primary),
            getString(R.string.advanced),
            getString(R.string.faq)
        )
    }

    /**
     * The fragments are built once, on first access, and are held for the life of this activity
     * instance.
     */
    private val pagerAdapter by lazy {
        HomePagerAdapter(
            this, listOf(
                AiArtGuidePrimaryFragment.newInstance(),
                AiArtGuideAdvancedFragment.newInstance(),
                AiArtGuideFAQFragment.newInstance()
            )
        )
    }

    private val initialIndex by lazy {
        intent.getIntExtra("initIndex", 0)
    }

    override fun createBinding(): ActivityAiArtGuideBinding {
        return ActivityAiArtGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per onCreate, including after a configuration change recreates the activity.
        CoreReportUtil.logAction(
            "show_help_page",
            "text2png"
        )
    }

    // Tab configuration
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The tab layout is passed as parent without attaching, so the item's layout params
        // resolve against it while TabLayout itself adopts the view as the tab's customView.
        val tabBinding = ItemInspirationsTabBinding.inflate(layoutInflater, binding.tabLayout, false).apply {
            this.tabName.text = tabNames[position]
        }
        tab.customView = tabBinding.root
    }

    // Handle back button click
    private fun onBackClick(view: View) {
        // Going through the dispatcher lets any registered back callbacks handle the press before
        // the activity finishes.
        onBackPressedDispatcher.onBackPressed()
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = binding.tabLayout.tabCount

            // Every tab is visited so the previous indicator is hidden as the new one is shown. A
            // tab with no custom view or no tabIndicator view is left unchanged.
            for (i in 0 until tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val customTabView = tab?.customView
                val tabIndicator = customTabView?.findViewById<View>(R.id.tabIndicator)

                tabIndicator?.visibility = if (i == position) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in initViews.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initViews() {
        // Set up ViewPager
        binding.viewPager.adapter = pagerAdapter

        // Initialize tab layout
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.back.setTopMarginWithInset(true)
        binding.viewPager.setBottomMarginWithInset(true)
        binding.back.addScaleClick()

        // Set up click listener for the back button
        binding.back.setOnClickListener { onBackClick(it) }

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding.viewPager.adapter = pagerAdapter
        // Only indexes 1 and 2 cause a jump, made without animation. For example, 2 opens the FAQ
        // page, while 0, -1 or 5 leave the pager on its default first page.
        if (initialIndex != 0 && initialIndex in 0..2) {
            binding.viewPager.setCurrentItem(initialIndex, false)
        }
    }

    override fun initData() {
    }
}
