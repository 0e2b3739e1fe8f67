package com.qualeren.ai.module.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.qualeren.ai.base.base.BaseFragment
import com.qualeren.ai.base.utils.ViewUtils
import com.qualeren.ai.base.widget.YoloTextView
import com.qualeren.ai.common.UnreadManager
import com.qualeren.ai.module.home.viewmodel.HomeViewModel
import com.qualeren.ai.module.mine.setting.SettingsActivity
import com.qualeren.ai.module.mine.viewmodel.MineViewModel
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.PurchaseUpgradeDialog
import com.qualeren.art.ai.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import overdrawn.FragmentMineV2Binding
import overdrawn.ItemMineTabBinding

class MineFragment : BaseFragment<FragmentMineV2Binding>() {
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    private val mineViewModel: MineViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Only the selected tab shows its indicator and bold text, and every other tab is reset.
     * Custom views may be absent before the mediator attaches, which is why the null-safe calls
     * are needed.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until binding.tabLayout.tabCount) {
                val tabView = binding.tabLayout.getTabAt(i)?.customView
                val tabName = tabView?.findViewById<YoloTextView>(R.id.tabName)
                val tabIndicator = tabView?.findViewById<View>(R.id.tabIndicator)
                tabIndicator?.visibility = if (i == position) View.VISIBLE else View.INVISIBLE
                if (i == position) {
                    tabName?.setBoldWeight()
                } else {
                    tabName?.setNormalWeight()
                }
            }
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentMineV2Binding {
        return FragmentMineV2Binding.inflate(layoutInflater, container, false)
    }

    override fun loadData() {
        lifecycleScope.launch {
            // Collection pauses below STARTED, so binding is only touched while the view is on
            // screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UnreadManager.unreadFlow().collect {
                    binding.tvFeedbackUnread.visibility = if (it.unread > 0) View.VISIBLE else View.GONE
                }
            }
        }
        // The fragment itself is used as the lifecycle owner here, not viewLifecycleOwner. VIP
        // status is re-read from isVip rather than from the emitted value.
        VipInfoManager.getInstance().expireTimeData().observe(this, Observer {
            binding.vipDesc.text =
                if (VipInfoManager.getInstance().isVip()) vipStatusText() else getString(R.string.not_vip_desc)
        })
    }

    override fun setupViews() {
        ViewUtils.setRipple(binding.setting, isBorderLess = true)
        val tabList = listOf(
            getString(R.string.art_image),
            getString(R.string.art_video),
        )
        binding.viewPager.adapter = MinePagerAdapter(this)
        // Both pages are kept alive, so switching tabs does not recreate them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val title = tabList[position]
            tab.customView = ItemMineTabBinding
                .inflate(
                    LayoutInflater.from(binding.viewPager.context),
                    binding.tabLayout,
                    false
                )
                .apply {
                    tabName.text = title
                }.root
        }.attach()
    }

    override fun setupListeners() {
        binding.setting.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        // Non-VIP users go to purchase. VIP users get the upgrade dialog only while vipButton is
        // visible, which vipStatusText hides for lifetime subscribers.
        binding.vipCardBackground.setOnClickListener { if(!VipInfoManager.getInstance().isVip()) PurchaseActivity.start(it.context,"mine_vip_nameplate") else if(binding.vipButton.visibility == View.VISIBLE) showUpgradeDialog() }
        // This observer is registered in initListener and removed in onDestroyView, so it lives
        // only as long as the view binding it writes to.
        VipInfoManager.getInstance().addListener(vipObserver)
    }

    override fun onDestroyView() {
        // The callback holds binding, so it must be unregistered before the view is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        VipInfoManager.getInstance().removeListener(vipObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The view model is refreshed on every resume, for example when returning from settings or
        // purchase.
        mineViewModel.fetchFeedbackUnreadCount()
    }
    /**
     * This must stay a single instance so that removeObserver in onDestroyView matches the one
     * that was added.
     */
    private val vipObserver = VipStateListener { updateVipViews(it) }

    private fun updateVipViews(b: Boolean) {
        // The button is only forced visible for non-VIP users. For VIP users vipStatusText
        // decides, hiding it for lifetime plans.
        if (!b) {
            binding.vipButton.visibility = View.VISIBLE
        }
        binding.vipButtonText.text = if (b) getString(R.string.upgrade) else getString(R.string.free_try)
        binding.vipDesc.text = if (b) vipStatusText() else getString(R.string.not_vip_desc)
    }

    private fun showUpgradeDialog() {
        PurchaseUpgradeDialog.newInstance().show(childFragmentManager, null)
    }

    // Expire time is in seconds; -1 marks a lifetime subscription.
    private fun vipStatusText(): String {
        // Expiry is stored in seconds and -1 means lifetime. As a side effect this also toggles
        // vipButton, so every caller that sets tvVipDesc keeps the button in step with the plan.
        return VipInfoManager.getInstance().expireTime.let {
            if (it == -1L) {
                binding.vipButton.visibility = View.GONE
                "You are already lifetime PRO"
            } else {
                binding.vipButton.visibility = View.VISIBLE
                "Valid until ${
                    SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).format(it * 1000)
                }"
            }
        }
    }
}
