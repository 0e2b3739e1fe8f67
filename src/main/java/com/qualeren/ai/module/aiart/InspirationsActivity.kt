/*
 * Shows inspiration categories as swipeable pages with a custom tab for each, and can open on a
 * category the caller asks for. The view model's category stream is collected while the screen is
 * started. Each successful result gets a local "for you" entry put in front and is handed to the
 * pager adapter, which the tab mediator reads to label its tabs. A page-change callback is
 * registered in initViews and removed in onDestroy, and it shows the indicator only on the
 * selected tab.
 */
package com.qualeren.ai.module.aiart

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.ClickReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.base.utils.setBottomMarginWithInset
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.common.Status
import com.qualeren.ai.module.aiart.adapter.InspirationsPagerAdapter
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.viewmodel.InspirationsViewModel
import com.qualeren.art.ai.R
import kotlinx.coroutines.launch
import overdrawn.ActivityInspirationsBinding
import overdrawn.ItemInspirationsTabBinding

class InspirationsActivity : BaseActivity<ActivityInspirationsBinding>() {
    private val viewModel: InspirationsViewModel by viewModels()
    
    /**
     * Null when the screen was started without a tag. Read once, on first use.
     */
    private val tagId by lazy { intent.getStringExtra(TAG_ID_KEY) }

    private val adapter by lazy {
        InspirationsPagerAdapter(this)
    }

    override fun createBinding() = ActivityInspirationsBinding.inflate(layoutInflater)

    /**
     * Walks every tab on each selection. The safe calls skip tabs that lack a custom view or an
     * indicator view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val indicator = tab?.customView?.findViewById<View>(R.id.tabIndicator)
                indicator?.visibility = if (i == position) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        private const val TAG_ID_KEY = "tagIdKey"
        /**
         * Passing null leaves the screen on its first page.
         */
        fun start(context: Context, tagId: String? = null) {
            val intent = Intent(context, InspirationsActivity::class.java)
            intent.putExtra(TAG_ID_KEY, tagId)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Paired with the registration in initViews, so the pager stops holding the callback once
        // the screen is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun initViews() {
        binding.title.setTopMarginWithInset(true)
        binding.viewPager.setBottomMarginWithInset(true)
        binding.back.addScaleClick()
        binding.back.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.viewPager.adapter = adapter
        
        // Tab labels come from the adapter's current category list. Replacing the default tab
        // content with a custom view is what gives the page callback an indicator to toggle.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val category = adapter.getCategories()[position]
            val tabView = ItemInspirationsTabBinding.inflate(LayoutInflater.from(binding.viewPager.context), binding.tabLayout, false)
            tabView.tabName.text = category.tagName
            tab.customView = tabView.root
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and restarts on return, so the
            // collector can see the stream's current value again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.categories.collect { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let { list ->
                                val newList = mutableListOf<InspirationsCategory>()
                                // This entry is built without a tag id and always sits at index 0,
                                // so every fetched category moves up by one. For example, a
                                // two-item response gives three pages.
                                newList.add(InspirationsCategory(tagName = getString(R.string.for_you)))
                                newList.addAll(list)

                                // Read before submitting, so it reflects whether tabs were already
                                // filled.
                                val isFirstLoad = adapter.getCategories().isEmpty()
                                adapter.submitCategories(newList)
                                if (list.isNotEmpty()) {
                                    // Keeps every page alive, for example 6 for five fetched
                                    // categories. Skipped for an empty response.
                                    binding.viewPager.offscreenPageLimit = newList.size
                                }
                                // Jump to the requested tag only when the tabs are first filled
                                if (isFirstLoad && !tagId.isNullOrBlank()) {
                                    // If no category matches, the pager stays on the "for you"
                                    // page.
                                    val index = newList.indexOfFirst { it.tagId == tagId }
                                    if (index != -1) {
                                        binding.viewPager.setCurrentItem(index, false)
                                    }
                                }
                                ClickReport.reportClickBtnInfo(50)
                            }
                        }
                        else -> { }
                    }
                }
            }
        }

        // Results come back through the collector above, not through this call.
        viewModel.fetchInspirationsCategories()
    }
}
