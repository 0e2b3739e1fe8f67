/*
 * Shows a paywall for video purchase items. It fills an adapter from the current purchase config
 * and selects the first item. The continue button then launches a Google Play purchase of type
 * "subs" or "inapp" through IapManager. Results come back to iapPayListener, which is registered
 * from onCreate to onDestroy, and its overridden callbacks clear the loading indicator that
 * startPurchase shows. A verified purchase refreshes the user and finishes the activity, while a
 * failed refresh or a failed verification shows PurchaseDialog with a retry listener fitted to
 * that case.
 */
package com.qualeren.ai.module.purchase

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.view.View

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.DefaultLifecycleObserver

import com.android.billingclient.api.ProductDetails
import com.qualeren.art.ai.R
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BrowserToolbarActivity
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.setTopMarginWithInset
import com.qualeren.ai.base.utils.setBottomInsetPadding
import com.qualeren.ai.base.utils.isThrottled
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.purchase.adapter.VideoPurchaseAdapter
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.dialog.PurchaseDialog
import com.qualeren.ai.view.SpaceItemDecoration
import com.bribeza.base.util.measurement_2
import com.bribeza.base.util.visible
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.PageReport
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.PurchaseItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.ActVideoPurchaseBinding

class VideoPurchaseActivity : BaseActivity<ActVideoPurchaseBinding>() {

    /**
     * Lazy, so the dialog is built only when a failure first needs it. The one instance serves
     * both the refresh and the verification failures, and each branch sets its retry listener
     * before the dialog can be shown.
     */
    private val purchaseDialog by lazy { PurchaseDialog.newInstance() }

    private val viewModel: PurchaseViewModel by viewModels()
    var flag: Boolean = false

    private val purchaseAdapter = VideoPurchaseAdapter()

    /**
     * Each UI step is posted to lifecycleScope on Dispatchers.Main, so it runs on the main thread
     * whatever thread the callback arrives on, and it is cancelled once the activity is destroyed.
     */
    private val iapPayListener = object : IapPayListener() {

        override fun onConnectFailed(productType: String, productId: String) {
            super.onConnectFailed(productType, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
                // Only the logged reason depends on measurement_2.edinburghshire; the user sees
                // the same connecting tip in both cases.
                if (measurement_2.edinburghshire(this@VideoPurchaseActivity)) {
                    DebugReport.logIapInfoError("pay not connect")
                } else {
                    DebugReport.logIapInfoError("network error")
                }
                this@VideoPurchaseActivity.showMessage(R.string.google_play_service_connecting_tips)
            }
        }

        override fun onPurchaseError(code: Int, errorMsg: String, productId: String) {
            super.onPurchaseError(code, errorMsg, productId)
            // Only the loading state is cleared here; no message is shown for purchase errors.
            lifecycleScope.launch(Dispatchers.Main) { hideLoading() }
        }

        override fun onServerVerifyPurchase(
            code: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            // Codes not matched by these branches take no action here.
            when (code) {
                PurchaseVerifyError.SUCCESS.value -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // This local function gives the first attempt and every retry the same
                        // path. UserManager.refresh reports a Boolean: true finishes with the
                        // purchased message, and false shows the dialog, whose retry shows loading
                        // and calls sendUserRequest again.
                        fun sendUserRequest() {
                            UserManager.refresh {
                                hideLoading()
                                if (it) {
                                    finishWithPurchased()
                                } else {
                                    purchaseDialog.showDialog(supportFragmentManager, null)
                                }
                            }
                        }
                        // Set before the first call, so a retry after a failed refresh repeats
                        // only the user refresh, not the purchase verification.
                        purchaseDialog.setRetryListener {
                            showLoading()
                            sendUserRequest()
                        }
                        sendUserRequest()
                    }
                }

                PurchaseVerifyError.PRODUCT_NULL.value -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoading()
                    }
                }

                PurchaseVerifyError.IAP_TOKEN_ERROR.value -> {
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoading()
                    }
                }

                PurchaseVerifyError.ERROR.value, PurchaseVerifyError.NO_NETWORK.value -> {
                    // Captures the listener object itself, so the retried verify reports back into
                    // this same onServerVerifyPurchase.
                    val thisListener = this
                    lifecycleScope.launch(Dispatchers.Main) {
                        hideLoading()
                        // Retrying from the dialog re-runs the server verification
                        purchaseDialog.setRetryListener {
                            // Without the original request and product details, a retry does
                            // nothing and no loading is shown.
                            if (request != null && productDetails != null) {
                                IapVipStatusHelper.verify(
                                    this@VideoPurchaseActivity,
                                    request,
                                    productDetails,
                                    purchaseType,
                                    thisListener
                                )
                                showLoading()
                            }
                        }
                        purchaseDialog.showDialog(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    override fun createBinding(): ActVideoPurchaseBinding {
        intent?.let {
            // A missing extra becomes an empty string. For non-VIP users "_no_vip" is appended, so
            // "home" becomes "home_no_vip".
            val extra = it.getStringExtra(SOURCE_EXTRA) ?: ""
            val source = if (VipInfoManager.getInstance().isVip()) {
                extra
            } else {
                "${extra}_no_vip"
            }
            PageReport.pageEntrance = source
        }
        // Runs after pageEntrance is set, and runs even when there is no intent.
        PageReport.reportPage(this, 10)
        return ActVideoPurchaseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.ivClose.setTopMarginWithInset(true)
        // With decor fitting off, the layout extends under the transparent status bar, so insets
        // are applied by hand to the close button's top margin and the root's bottom padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Parsed as HTML so that markup in the string resource renders; mode 0 is the legacy HTML
        // mode.
        binding.title.text = HtmlCompat.fromHtml(getString(R.string.video_times), 0)
        window.statusBarColor = Color.TRANSPARENT
        binding.root.setBottomInsetPadding(true)
    }

    /**
     * The loading callers of the listener and retries go through these two wrappers around the
     * base loading methods.
     */
    fun showLoading() {
        showLoading(true)
    }

    fun hideLoading() {
        dismissLoading()
    }

    private fun finishWithPurchased() {
        showMessage(R.string.video_times_purchased, 2)
        finish()
    }

    override fun initData() {
        // The items come from the holiday section of the current purchase page config. They are
        // copied into a new list before being given to the adapter.
        val purchaseInfo = PurchaseConfigManager.currentConfig().purchasePageBean.holiday
        val list = ArrayList<PurchaseItem>()
        list.addAll(purchaseInfo.purchaseList)
        purchaseAdapter.data = list
        // An empty list leaves nothing selected, so the continue click does nothing.
        if (list.isNotEmpty()) {
            purchaseAdapter.selectItem(list.first())
        }
        initObservers()
        binding.continueContainer.setOnClickListener {
            if (it.isThrottled()) return@setOnClickListener
            // Clicks that isThrottled reports are dropped, and with no selected item the click has
            // no effect.
            purchaseAdapter.selectedItem?.let {
                purchaseItem(it)
            }
        }
        binding.ivClose.visible()
        // One listener serves both the close button and the privacy text, and it tells them apart
        // by view identity.
        val clickListener = View.OnClickListener {
            if (it.isThrottled()) return@OnClickListener
            when (it) {
                binding.ivClose -> {
                    finish()
                }

                binding.tvHint -> {
                    BrowserToolbarActivity.start(
                        this,
                        getString(R.string.settings_privacy),
                        "https://app.example/static/privacy-policy.html"
                    )
                }
            }
        }
        arrayOf<View?>(
            binding.ivClose,
            binding.tvHint,
        ).forEach { it?.setOnClickListener(clickListener) }

        // Item clicks are forwarded to viewModel.selectItem, while the continue button reads
        // purchaseAdapter.selectedItem.
        purchaseAdapter.onItemClick = {
            viewModel.selectItem(it)
        }

        binding.headVideo.playVideo(PURCHASE_VIDEO)
        binding.rvPurchaseList.addItemDecoration(
            SpaceItemDecoration(0, (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        )
        binding.rvPurchaseList.adapter = purchaseAdapter
    }

    private fun initObservers() {
        // The observer is added during initData. The lifecycle registry still delivers onCreate to
        // a newly added observer, so the listener is added then and removed in onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                IapManager.addListener(iapPayListener)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                IapManager.removeListener(iapPayListener)
            }
        })
        lifecycleScope.launch {
            // Each close event is treated as a back press for as long as the lifecycle is at least
            // CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.closeEvents.collect {
                    onBackPressed()
                }
            }
        }
    }

    private fun startPurchase(type: String, productId: String) {
        // Loading is shown before the pay flow starts; iapPayListener hides it when a result
        // arrives.
        showLoading()
        PageReport.reportPage(this, 30, type, productId)
        IapManager.launchPayWrap(this, type, productId)
    }

    private fun purchaseItem(item: PurchaseItem) {
        // Any purchaseIapType other than "subs" is bought as "inapp".
        if (item.purchaseIapType == "subs") {
            startPurchase("subs", item.productId)
        } else {
            startPurchase("inapp", item.productId)
        }
    }

    companion object {
        /**
         * The asset path handed to headVideo.playVideo in initData.
         */
        private const val PURCHASE_VIDEO = "assets://ai_video_purchase.mp4"

        private const val SOURCE_EXTRA = "open_source"

        /**
         * The source passed here is stored under SOURCE_EXTRA and read back in createBinding for
         * the page entrance.
         */
        fun start(context: Context, source: String) {
            val intent = Intent(context, VideoPurchaseActivity::class.java)
            intent.putExtra(SOURCE_EXTRA, source)
            context.startActivity(intent)
        }
    }
}
