/*
 * Hosts a three-page home screen whose pages switch only through a page key held in HomeViewModel.
 * Tab clicks and event-bus tab events both write that key, and a collector that runs while the
 * activity is started moves the ViewPager to it. A page-change callback then marks the matching
 * tab as selected. On setup the activity also asks for ad consent, loads initial data and may show
 * an upgrade popup.
 */
package com.qualeren.ai.module.home

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.applovin.sdk.AppLovinPrivacySettings
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.base.report.ReportLogger
import com.qualeren.ai.base.utils.ViewUtils
import com.qualeren.ai.common.EventBus
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.common.viewmodel.VideoSDTaskViewModel
import com.qualeren.ai.module.aiart.AiArtFragment
import com.qualeren.ai.module.home.viewmodel.HomeViewModel
import com.qualeren.ai.module.mine.MineFragment
import com.qualeren.ai.module.templates.TemplatesFragment
import com.qualeren.ai.pop.UpgradePopup
import com.bribeza.base.util.openInApp
import com.bribeza.base.util.openInBrowser
import com.telsavio.telsavio.TelsavioSdk
import com.telsavio.telsavio.ad.manager.ConsentManager
import com.google.android.ump.FormError
import downloading.HomePagerAdapter
import kotlinx.coroutines.launch
import overdrawn.ActivityHomeBinding
import resemblance.MainTabAiArtEvent
import resemblance.MainTabTemplateEvent
import resemblance.MainTabMineEvent

class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    /**
     * List order sets the page indices (0 AI art, 1 templates, 2 mine), and the tab listeners,
     * page callback and event mapping all use these same numbers.
     */
    private val fragments = listOf(
        AiArtFragment.newInstance(),
        TemplatesFragment.newInstance(),
        MineFragment.newInstance()
    )

    private val homeViewModel: HomeViewModel by viewModels()
    private val videoSDTaskViewModel: VideoSDTaskViewModel by viewModels()

    /**
     * Keeps exactly one tab selected to match the shown page; for example, position 1 selects
     * tabTemplates and clears the other two.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.tabAiArt.isSelected = position == 0
            binding.tabTemplates.isSelected = position == 1
            binding.tabMine.isSelected = position == 2
        }
    }


    private fun requestConsent() {
        // The consent callback passes its FormError on, but applyConsent does not read it and
        // checks only whether privacy options are required.
        TelsavioSdk.requestConsent(this, null) { applyConsent(it) }
    }

    private fun applyConsent(error: FormError?) {
        // When privacy options are not required, nothing is set here, so the ad SDKs keep their
        // current settings.
        if (ConsentManager.getInstance(this).isPrivacyOptionsRequired()) {
            // 需要征得同意时：关闭追踪，并拒绝出售用户数据
            MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(true)
            AppLovinPrivacySettings.setHasUserConsent(false, this)
            AppLovinPrivacySettings.setDoNotSell(true, this)
        }
    }

    private fun checkUpdate() {
        runCatching {
            val upgradeResponse = CloudConfigManager.upgradeResponse
            // Each dot-separated segment is compared in turn against 1.1.18, so "1.1.18" shows the
            // popup while "1.1.17" does not. A non-numeric name throws, and runCatching drops
            // the popup silently.
            val code = upgradeResponse.mVersionName.split(".").map { it.toInt() }
            if (isVersionAtLeast(code, listOf(1, 1, 18))) {
                // The fourth argument is the inverse of mIsForceVersion, so a forced upgrade
                // passes false.
                UpgradePopup(this).showWithText(
                    upgradeResponse.mUpdateTitle,
                    upgradeResponse.mDesc,
                    upgradeResponse.mBtnTitle,
                    !upgradeResponse.mIsForceVersion
                ) {
                    // Jump type 0 opens the link in the browser, and any other value opens it in
                    // the app.
                    if (upgradeResponse.mJumpType == 0) {
                        openInBrowser(upgradeResponse.mUpdateLinkUrl)
                    } else {
                        openInApp(upgradeResponse.mUpdateLinkUrl)
                    }
                }
            }
        }
    }

    /**
     * Sends the user to the launcher home screen instead of finishing, so this activity stays in
     * its task; if the launch fails, runCatching ignores it.
     */
    override fun onBackPressed() {
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        runCatching {
            startActivity(home)
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the callback is not left attached to the pager
        // once the activity is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun createBinding(): ActivityHomeBinding {
        return ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        ReportLogger.logEvent("show_home_page", null)
        ViewUtils.setAlphaEnabled(binding.tabBar, true)
    
        binding.viewPager.adapter = HomePagerAdapter(this, fragments)
        // Swiping is turned off, so pages change only through setPageKey.
        binding.viewPager.isUserInputEnabled = false
        // With three fragments the limit is 2, which keeps every page alive so switching tabs does
        // not rebuild them.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        binding.tabAiArt.setOnClickListener { homeViewModel.setPageKey(0) }
        binding.tabTemplates.setOnClickListener { homeViewModel.setPageKey(1) }
        binding.tabMine.setOnClickListener { homeViewModel.setPageKey(2) }
        requestConsent()
    }

    override fun initData() {
        homeViewModel.fetchModelPicture()
        checkUpdate()
        videoSDTaskViewModel.checkLastTask()
        UserManager.refresh()
        lifecycleScope.launch {
            // Maps each tab event to the same page keys as the tab clicks; this collector runs for
            // the whole lifecycleScope, not only while started.
            EventBus.events.collect { event ->
                when (event) {
                    is MainTabTemplateEvent -> homeViewModel.setPageKey(1)
                    is MainTabAiArtEvent -> homeViewModel.setPageKey(0)
                    is MainTabMineEvent -> homeViewModel.setPageKey(2)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Keys outside 0..2 are ignored, so a key of 3 leaves the page unchanged;
                // setCurrentItem jumps without animation.
                homeViewModel.pageKey.collect { page ->
                    if (page in fragments.indices) {
                        binding.viewPager.setCurrentItem(page, false)
                    }
                }
            }
        }
    }

}

/**
 * Missing segments count as 0. For example, [1,1] against [1,1,18] compares 0 with 18 and returns
 * false, while [1,2] returns true at the second segment. Equal lists fall through to true.
 */
internal fun isVersionAtLeast(version: List<Int>, base: List<Int>): Boolean {
    for (i in 0 until maxOf(version.size, base.size)) {
        val a = version.getOrElse(i) { 0 }
        val b = base.getOrElse(i) { 0 }
        if (a != b) return a > b
    }
    return true
}
