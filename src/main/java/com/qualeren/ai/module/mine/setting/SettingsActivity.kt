/*
 * Builds the settings screen as a two-section list whose rows are matched by their title string
 * resource and routed to account, purchase, rating, help, store, policy, feedback and clipboard
 * actions. The adapter is created lazily from a fixed set of rows, then given a click listener and
 * a spacing decoration. Once started, the screen collects unread updates to refresh the feedback
 * row. It also follows VIP state changes and expiry time updates so that the auto-remove-watermark
 * flag is cleared once the user is no longer VIP.
 */
package com.qualeren.ai.module.mine.setting

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.util.Size
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.base.BrowserToolbarActivity
import com.qualeren.ai.base.cloud.CloudConfigManager
import com.qualeren.ai.base.utils.RateStorage
import com.qualeren.ai.base.utils.applyAlphaEffect
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.common.UnreadManager
import com.qualeren.ai.module.aiart.AiArtGuideActivity
import com.qualeren.ai.module.feedback.FeedbackActivity
import com.qualeren.ai.module.home.isVersionAtLeast
import com.qualeren.ai.module.login.AccountActivity
import com.qualeren.ai.module.purchase.PurchaseActivity
import com.qualeren.ai.pop.ScorePopup
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.SpaceItemDecoration
import com.qualeren.ai.view.dialog.PurchaseUpgradeDialog
import com.qualeren.art.ai.R
import com.bribeza.base.util.opportunist_2
import com.bribeza.base.util.openInBrowser
import kotlinx.coroutines.launch
import overdrawn.ActivitySettingsBinding

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Built on first access, so reading the cloud config and applicationContext is delayed until
     * then. list1 and list2 become the two sections in the order given.
     */
    private val settingAdapter by lazy {
        // Reads each dot-separated segment of the version name as a number, so "1.1.18" becomes
        // [1, 1, 18]. A name with anything other than digits and dots throws
        // NumberFormatException when the adapter is first used.
        val upgrade = CloudConfigManager.upgradeResponse.mVersionName.split(".").map { it.toInt() }
        // The "new" label on the upgrade row appears only when that version is 1.1.18 or higher,
        // compared segment by segment. A label resource of 0 means no label.
        val showLabel = isVersionAtLeast(upgrade, listOf(1, 1, 18))
        // First section. The watermark row is the only switch in the whole list, and its checked
        // state is pushed through payloads from connection.
        val list1 = listOf(
            SettingItem(R.string.settings_account, R.drawable.art_ic_set_uid),
            SettingItem(R.string.settings_remove_watermark, R.drawable.art_ic_set_watermark, isSwitch = true),
            SettingItem(R.string.settings_rate, R.drawable.art_ic_set_rate),
            SettingItem(R.string.settings_feedback, R.drawable.art_ic_set_contact),
            SettingItem(R.string.settings_help, R.drawable.art_ic_set_help),
        )
        // Second section. The label size converts 33 by 19 dp to pixels with the system density,
        // rounding by adding 0.5 before truncating: at density 2.0, 33 gives 66.5 and so 66 px,
        // and 19 gives 38.5 and so 38 px. The device-ID row shows the value that the copy action
        // later puts on the clipboard.
        val list2 = listOf(
            SettingItem(R.string.settings_privacy, R.drawable.art_ic_set_privacy),
            SettingItem(R.string.settings_terms, R.drawable.art_ic_set_term),
            SettingItem(
                R.string.settings_upgrade, R.drawable.art_ic_set_updates,
                labelRes = if (showLabel) R.drawable.art_ic_new_lable else 0,
                labelSize = Size(
                    (33 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (19 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ),
                isSwitch = false,
                contentText = "v1.1.18"
            ),
            SettingItem(R.string.settings_did, R.drawable.art_ic_set_uid, contentText = opportunist_2.peroxidate(applicationContext))
        )
        SettingAdapter(listOf(list1, list2))
    }

    override fun createBinding(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Pairs with addListener in initData. Without this removal, the manager would keep holding
        // the lambda and the activity it captures.
        VipInfoManager.getInstance().removeListener(vipListener)
        super.onDestroy()
    }

    override fun initViews() {
        binding.back.addScaleClick()
        binding.back.setOnClickListener { finish() }
        binding.list.let {
            // Taps are dispatched by title resource rather than by position, so reordering the
            // rows does not change what a tap does.
            settingAdapter.setOnItemClickListener(object :
                SettingAdapter.OnItemClickListener {
                override fun onItemClick(itemBean: SettingItem, position: Int) {
                    connection(itemBean.titleRes, position)
                }
            })
            it.adapter = settingAdapter
            // The spacing is 10 dp converted to pixels the same way as the label size: at density
            // 3.0, 30.5 becomes 30.
            it.addItemDecoration(
                SpaceItemDecoration(0, (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
            )
        }

        binding.btnUnsubscribe.applyAlphaEffect(true)
    }

    override fun initData() {
        VipInfoManager.getInstance().addListener(vipListener)
        // Posting to the list delays the launch until the view's message queue runs it, after the
        // current layout work.
        binding.list.post {
            //获取最新红点信息
            lifecycleScope.launch {
                // Collection stops when the screen drops below STARTED and starts again from
                // scratch each time the screen is started.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    UnreadManager.unreadFlow().collect {
                        val position =
                            settingAdapter.getPositionBySectionItemRes(R.string.settings_feedback)
                        // A position of -1 means the feedback row was not found. Each emitted
                        // value is passed as a payload, so the adapter can update only that row.
                        if (position != -1) {
                            settingAdapter.notifyItemChanged(
                                position,
                                it
                            )
                        }
                    }
                }
            }
        }

        // Whenever the expiry time changes, the current VIP state is read again and the watermark
        // flag is cleared if VIP has lapsed.
        VipInfoManager.getInstance()
            .expireTimeData()
            .observe(this) {
                resetWatermarkIfNotVip(VipInfoManager.getInstance().isVip())
            }
    }


    private fun connection(@StringRes titleRes: Int, position: Int) {
        when (titleRes) {
            R.string.settings_account -> {
                AccountActivity.start(this)
            }

            R.string.settings_remove_watermark -> {
                // For a VIP, a tap flips the stored flag: the row is notified with the new value
                // as payload, then HomeCache is written. Other users are sent to the purchase
                // screen with a source tag, and the flag stays unchanged.
                VipInfoManager.getInstance().let {
                    if (it.isVip()) {
                        val expectSelected = !HomeCache.isAutoRemoveWatermark
                        val position =
                            settingAdapter.getPositionBySectionItemRes(R.string.settings_remove_watermark)
                        settingAdapter.notifyItemChanged(position, expectSelected)
                        HomeCache.isAutoRemoveWatermark = expectSelected
                    } else {
                        PurchaseActivity.start(this, "setting_remove_watermark")
                    }
                }
            }

            R.string.settings_rate -> {
                // Once rating is recorded as finished, only a toast is shown. Otherwise the score
                // popup opens.
                if (RateStorage.isRateFinished()) {
                    showMessage(R.string.dialog_rate_toast)
                } else {
                    val pop = ScorePopup(this)
                    pop.showPopupWindow()
                }
            }

            R.string.settings_help -> {
                AiArtGuideActivity.start(this, initIndex = 2)
            }

            R.string.settings_upgrade -> {
                openInBrowser("https://play.google.com/store/apps/details?id=com.qualeren.art.ai")
            }

            R.string.settings_privacy -> {
                BrowserToolbarActivity.start(
                    this,
                    getString(R.string.settings_privacy),
                    "https://policies.example/static/privacy-policy.html"
                )
            }

            R.string.settings_terms -> {
                BrowserToolbarActivity.start(
                    this,
                    getString(R.string.settings_terms),
                    "https://policies.example/static/user-agreement.html"
                )
            }

            R.string.settings_feedback -> {
                FeedbackActivity.start(this, "setting")
            }

            R.string.settings_did -> {
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Calls peroxidate again instead of reading the row text, but both values come
                // from the same call.
                clipboardManager.setText(opportunist_2.peroxidate(applicationContext))
                showMessage(R.string.copy_success, 2)
            }
        }
    }

    private fun expeditionist() {
        val dialog: BaseDialogFragment<*> = PurchaseUpgradeDialog.newInstance()
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Only ever clears the flag. With isVip false and the flag true, the flag becomes false; every
     * other combination leaves it as it is. Both the expiry observer and vipListener call this.
     */
    private fun resetWatermarkIfNotVip(isVip: Boolean) {
        val watermarkRemoved = HomeCache.isAutoRemoveWatermark
        if (!isVip && watermarkRemoved) {
            HomeCache.isAutoRemoveWatermark = false
        }
    }

    /**
     * Held as a property so the same instance is passed to both addListener and removeListener.
     */
    private val vipListener = VipStateListener { isVip ->
        resetWatermarkIfNotVip(isVip)
    }
}
