/*
 * Runs the paywall screen. It hosts a PurchaseFragment, listens to billing events through the
 * inner PayListener and to VIP state through VipInfoManager, and then closes or finishes. The
 * entry source is read once in createBinding and stored in the shared PageReport.pageEntrance.
 * Reporting, home navigation, the interstitial and the notification request all branch on that
 * value, and "cold_start_app" and "first_cold_start_app" are both treated as cold starts. A
 * successful server verification or a VIP callback leads to showPurchaseSuccess. That shows the
 * success dialog once and, on a true result, returns RESULT_OK with the entry source and finishes.
 */
package com.qualeren.ai.module.purchase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.blankj.utilcode.util.FragmentUtils
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.CoreReportUtil
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.report.PayReport
import com.qualeren.ai.base.utils.setBottomInsetPadding
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.VipStateListener
import com.qualeren.ai.view.dialog.PurchaseDialog
import com.qualeren.ai.view.dialog.PurchaseSuccessfulDialog
import com.qualeren.art.ai.R
import com.bribeza.base.installl.InstallUtil
import com.bribeza.base.util.measurement_2
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.PageReport
import com.bribeza.iap.server.request.VerifySubRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.ActivityPurhcaseBinding

class PurchaseActivity : BaseActivity<ActivityPurhcaseBinding>() {

    companion object {
        //页面入口来源
        const val OPEN_SOURCE_KEY = "open_source"

        /**
         * Puts the entry source under OPEN_SOURCE_KEY; createBinding reads it back from the same
         * key.
         */
        fun createIntent(context: Context, openSource: String) =
            Intent(context, PurchaseActivity::class.java).also {
                it.putExtra(OPEN_SOURCE_KEY, openSource)
            }

        /**
         * Opens the page only for non-VIP users. A VIP user from either cold-start source is
         * passed with a HomeActivity intent to benzoate_2.contrapuntal instead, and a VIP caller
         * with any other source gets no navigation at all.
         */
        fun start(context: Context, openSource: String) {
            if (!VipInfoManager.getInstance().isVip()) {
                context.startActivity(
                    createIntent(context, openSource)
                )
            } else if (openSource == "cold_start_app"
                || openSource == "first_cold_start_app"
            ) {
                com.bribeza.base.util.benzoate_2.contrapuntal(context, Intent(context, HomeActivity::class.java))
            }
        }
    }

    private val viewModel: PurchaseViewModel by viewModels()

    /**
     * Created on first use. The same purchaseDialog instance is reused for every retry prompt, so
     * its retry listener is replaced each time.
     */
    private val purchaseDialog: PurchaseDialog by lazy { PurchaseDialog.newInstance() }
    private val purchaseFragment: PurchaseFragment by lazy { PurchaseFragment() }

    private val iapPayListener = PayListener()

    /**
     * Keeps showPurchaseSuccess from stacking a second dialog when both server verification and
     * vipListener report success. It is set after the dialog is shown and cleared when the dialog
     * sends its result.
     */
    var successShown = false

    /**
     * Written on both one-time and subscription purchases, always on the main dispatcher.
     */
    private var lastOneTimePurchaseTime = 0L

    /**
     * Stores the entry source before the layout is inflated, so later checks see it; a missing
     * extra becomes an empty string, which matches none of the source checks.
     */
    override fun createBinding(): ActivityPurhcaseBinding {
        intent?.let {
            PageReport.pageEntrance = it.getStringExtra(OPEN_SOURCE_KEY) ?: ""
        }

        PageReport.reportPage(this, 10)

        if (PageReport.pageEntrance == "cold_start_app"
            || PageReport.pageEntrance == "first_cold_start_app"
        ) {
            CoreReportUtil.logCallbackEvent("show_purchase_page")
        }
        return ActivityPurhcaseBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a property initializer, during construction, as the Activity Result API
     * requires before the activity is started. The result callback is empty, so the user's answer
     * is not acted on here.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun initViews() {
        // Draws edge to edge with a transparent status bar; the bottom inset is then applied as
        // padding to binding.eltaza() so content clears the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        binding.eltaza().setBottomInsetPadding(true)
        showPurchaseFragment()
    }

    private fun showPurchaseFragment() {
        FragmentUtils.add(
            supportFragmentManager,
            purchaseFragment,
            R.id.fl_purchase_container
        )
    }

    override fun initData() {
        initObserver()
    }

    /**
     * The IapManager listener is tied to the lifecycle observer, which removes it in onDestroy. An
     * observer added after ON_CREATE still receives onCreate, because the lifecycle replays events
     * up to its current state.
     */
    private fun initObserver() {
        VipInfoManager.getInstance().addListener(vipListener)

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                IapManager.addListener(iapPayListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                IapManager.removeListener(iapPayListener)
            }
        })

        lifecycleScope.launch {
            // With state CREATED, collection runs until the activity is destroyed, and every
            // closeEvents emission runs closePage.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.closeEvents.collect {
                    closePage()
                }
            }
        }
    }

    /**
     * The back press closes the page only when purchaseFragment.autecologic() returns true;
     * otherwise the press is consumed and nothing happens.
     */
    override fun onBackPressed() {
        if (purchaseFragment.autecologic()) {
            closePage()
        }
    }

    /**
     * Reports the close, then navigates home for cold starts, then finishes through
     * super.onBackPressed. The interstitial is attempted only when eltaza_2.benzoate.benzoate() is
     * true and the entry is not "img2img_batch_recreate".
     */
    private fun closePage() {
        PageReport.reportPage(baseContext, 50)
        goHomeIfCold()
        if (com.qualeren.ai.base.cloud.eltaza_2.benzoate.benzoate()) {
            if (PageReport.pageEntrance != "img2img_batch_recreate") {
                com.telsavio.handler.handler.InterstitialAdHandler.showAdOrFallback(this, "ad_scenes_close_purchase_page", null)
            }
        }
        if (PageReport.pageEntrance == "cold_start_app"
            || PageReport.pageEntrance == "first_cold_start_app"
        ) {
            CoreReportUtil.logCallbackEvent("close_purchase_page")
        }
        super.onBackPressed()
    }

    /**
     * For example, with entry "cold_start_app" on a later launch by a non-VIP user, this goes home
     * and requests notification permission. With "first_cold_start_app" while
     * InstallUtil.isFirstColdStart() is true, it only goes home. Non-cold entries do nothing.
     */
    private fun goHomeIfCold() {
        if (PageReport.pageEntrance == "cold_start_app"
            || PageReport.pageEntrance == "first_cold_start_app"
        ) {
            com.bribeza.base.util.benzoate_2.eltaza(this, Intent(this, HomeActivity::class.java))
            if (!InstallUtil.isFirstColdStart() && !VipInfoManager.getInstance().isVip()) {
                requestNotificationPermission()
            }
        }
    }

    private fun showPurchaseSuccess() {
        if (successShown) return

        // The template is reported only when the cached bean exists and has a non-blank tplId.
        val bean = HomeCache.udPayVipTemplate
        if (bean != null && !bean.tplId.isBlank()) {
            PayReport.reportPayVipTemplate(
                bean.pageSource,
                bean.type,
                bean.tplId
            )
        }

        val fragment = PurchaseSuccessfulDialog.newInstance()
        fragment.showDialog(supportFragmentManager, null)
        // Reads "purchaseSuccessResult", which is false if absent. On false, only successShown is
        // reset, so a later success can show the dialog again. On true, the page goes home for
        // cold starts, returns RESULT_OK carrying the entry source, and finishes.
        fragment.setFragmentResultListener(
            "PurchaseSuccessfulDialog"
        ) { _, bundle: Bundle ->
            val showSuccessPop = bundle.getBoolean("purchaseSuccessResult")
            successShown = false
            if (showSuccessPop) {
                goHomeIfCold()
                val resultIntent = Intent()
                resultIntent.putExtra(OPEN_SOURCE_KEY, PageReport.pageEntrance)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
        successShown = true
        // Refreshes VIP status after the dialog is up; if this leads vipListener to report true
        // again, the successShown guard makes that call return early.
        VipInfoManager.getInstance().requestVipStatus()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely. On newer ones the launcher runs only while the permission is not
        // granted.
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    /**
     * Only a change to VIP triggers the success flow; false is ignored.
     */
    private val vipListener = VipStateListener { isVip ->
        if (isVip) {
            showPurchaseSuccess()
        }
    }

    private inner class PayListener : IapPayListener() {
        /**
         * Hides loading and logs "network error" when measurement_2.edinburghshire returns false,
         * otherwise "pay not connect". In both cases the user sees the Play service connecting
         * tip.
         */
        override fun onConnectFailed(productType: String, productId: String) {
            super.onConnectFailed(productType, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
                if (!measurement_2.edinburghshire(this@PurchaseActivity)) {
                    DebugReport.logIapInfoError("network error")
                } else {
                    DebugReport.logIapInfoError("pay not connect")
                }
                this@PurchaseActivity.showMessage(
                    R.string.google_play_service_connecting_tips
                )
            }
        }

        /**
         * Purchase and subscription errors only clear the loading state after the base handling.
         */
        override fun onPurchaseError(code: Int, errorMsg: String, productId: String) {
            super.onPurchaseError(code, errorMsg, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }

        override fun onSubsError(
            code: Int,
            errorMsg: String?,
            productId: String,
            isSubFailed: Boolean
        ) {
            super.onSubsError(code, errorMsg, productId, isSubFailed)
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }

        /**
         * The hide is posted to the main dispatcher, but the SUCCESS branch marks the user VIP and
         * shows the success dialog on the calling thread. PRODUCT_NULL and IAP_TOKEN_ERROR get no
         * further handling. NO_NETWORK and ERROR offer a retry.
         */
        override fun onServerVerifyPurchase(
            responseCode: Int, errorMsg: String, verifySubRequest: VerifySubRequest?,
            productDetails: ProductDetails?, purchaseType: String
        ) {
            "onServerVerifyPurchase: $responseCode"
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }

            if (responseCode == PurchaseVerifyError.SUCCESS.value) {
                VipInfoManager.getInstance().setVip(true)
                DebugReport.logVipSet(1, true)
                showPurchaseSuccess()
            } else if (responseCode == PurchaseVerifyError.PRODUCT_NULL.value) {
                // 商品不存在
            } else if (responseCode == PurchaseVerifyError.IAP_TOKEN_ERROR.value) {
                // token失效
            } else if (responseCode == PurchaseVerifyError.NO_NETWORK.value
                || responseCode == PurchaseVerifyError.ERROR.value
            ) {
                purchaseDialog.setRetryListener {
                    // A retry needs both the request and the product details. It passes this same
                    // PayListener, so the new verification result comes back into this method and
                    // can prompt again.
                    if (verifySubRequest != null && productDetails != null) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            showLoading()
                        }
                        IapVipStatusHelper.verify(
                            this@PurchaseActivity,
                            verifySubRequest,
                            productDetails,
                            purchaseType,
                            this@PayListener
                        )
                    }
                }
                purchaseDialog.showDialog(supportFragmentManager, null)
            }
        }

        /**
         * One-time and subscription purchases are handled the same way: they stamp the time and
         * log the generation counters with a first argument of 0.
         */
        override fun onOneTimePurchased(
            productDetails: ProductDetails,
            purchase: Purchase,
            purchaseType: String
        ) {
            super.onOneTimePurchased(
                productDetails,
                purchase,
                purchaseType
            )
            lifecycleScope.launch(Dispatchers.Main) {
                lastOneTimePurchaseTime = System.currentTimeMillis()
                DebugReport.logIapInfo(
                    0,
                    HomeCache.textToGenerateCount,
                    HomeCache.aiGenerateCount
                )
            }
        }

        override fun onSubsPurchased(
            billingResult: BillingResult?, purchase: Purchase,
            productDetail: ProductDetails, purchaseType: String
        ) {
            super.onSubsPurchased(
                billingResult,
                purchase,
                productDetail,
                purchaseType
            )
            lifecycleScope.launch(Dispatchers.Main) {
                lastOneTimePurchaseTime = System.currentTimeMillis()
                DebugReport.logIapInfo(
                    0,
                    HomeCache.textToGenerateCount,
                    HomeCache.aiGenerateCount
                )
            }
        }
    }

    /**
     * Thin wrappers over the base activity's loading calls so that PayListener can toggle loading.
     */
    fun hideLoading() {
        dismissLoading()
    }

    fun showLoading() {
        showLoading(true)
    }
}
