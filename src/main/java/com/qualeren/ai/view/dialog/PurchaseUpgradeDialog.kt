/*
 * A bottom-anchored dialog that sells a one-time in-app upgrade. Tapping the upgrade button picks
 * the first configured purchase item of type "products" and launches an "inapp" payment for it,
 * showing a loading overlay meanwhile. A listener registered with IapManager in initViews receives
 * the billing callbacks and hides the overlay after a connection failure, a purchase error or a
 * server verification result. A verified purchase marks the user VIP and closes the dialog. A
 * network or generic verification error opens a PurchaseDialog whose retry action runs
 * verification again.
 */
package com.qualeren.ai.view.dialog

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ToastUtils
import com.qualeren.ai.base.base.BaseDialogFragment
import com.qualeren.ai.base.base.BrowserToolbarActivity
import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.base.utils.addScaleClick
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.util.showMessage
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseConfigManager
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.PageReport
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.PurchaseUpgradeBinding

class PurchaseUpgradeDialog : BaseDialogFragment<PurchaseUpgradeBinding>() {

    private var listener: (() -> Unit)? = null

    /**
     * Reached only from the SUCCESS verification branch, after setVip(true) has been applied. It
     * then asks for fresh VIP status and closes without throwing if the host has already saved its
     * state.
     */
    private fun onUpgradeSuccess() {
        showMessage("Upgrade Success")
        VipInfoManager.getInstance().requestVipStatus()
        dismissAllowingStateLoss()
    }

    /**
     * The as? cast skips stop() when the image holds any drawable other than an AnimationDrawable;
     * the overlay is hidden either way.
     */
    private fun hideLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.stop()
        binding.loadingLayout.isGone = true
    }

    private fun showLoading() {
        (binding.loading.drawable as? AnimationDrawable)?.start()
        binding.loadingLayout.isVisible = true
    }

    /**
     * Every view change in these callbacks is launched on Dispatchers.Main in lifecycleScope, so
     * it runs on the UI thread whichever thread the billing code calls from.
     */
    private val iapPayListener = object : IapPayListener() {

        override fun onConnectFailed(productType: String, productId: String) {
            super.onConnectFailed(productType, productId)
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
                this@PurchaseUpgradeDialog.showMessage(
                    R.string.google_play_service_connecting_tips, 2)
            }
        }

        override fun onPurchaseError(
            code: Int,
            errorMsg: String,
            productId: String
        ) {
            super.onPurchaseError(code, errorMsg, productId)

            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }

        override fun onOneTimePurchased(
            productDetails: ProductDetails,
            purchase: Purchase,
            purchaseType: String
        ) {
            super.onOneTimePurchased(productDetails, purchase, purchaseType)

            // This callback leaves the loading overlay up; onServerVerifyPurchase is where it is
            // hidden.
            lifecycleScope.launch(Dispatchers.Main) {
                DebugReport.logIapInfo(0, HomeCache.textToGenerateCount, HomeCache.aiGenerateCount)
            }
        }

        override fun onServerVerifyPurchase(
            code: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            // The overlay is hidden before branching, so the PRODUCT_NULL and IAP_TOKEN_ERROR
            // branches, which do nothing else, still clear it.
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }

            when (code) {
                PurchaseVerifyError.SUCCESS.value -> {
                    VipInfoManager.getInstance().setVip(true)
                    DebugReport.logVipSet(1, true)
                    onUpgradeSuccess()
                }
                PurchaseVerifyError.PRODUCT_NULL.value -> {
                }
                PurchaseVerifyError.IAP_TOKEN_ERROR.value -> {

                }
                // The retry closure captures this call's request and productDetails and does
                // nothing if either is null. Passing this back to verify means the retry's result
                // re-enters this same method.
                PurchaseVerifyError.NO_NETWORK.value,
                PurchaseVerifyError.ERROR.value -> {
                    // 重试服务器购买验证
                    purchaseDialog.setRetryListener {
                        if (request != null && productDetails != null) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showLoading()
                            }
                            IapVipStatusHelper.verify(
                                requireContext(),
                                request,
                                productDetails,
                                purchaseType,
                                this)
                        }
                    }
                    purchaseDialog.showDialog(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    /**
     * Built lazily on the first retryable failure and then reused, so each later failure replaces
     * its retry listener before it is shown again.
     */
    private val purchaseDialog by lazy { PurchaseDialog.newInstance() }

    companion object {

        fun newInstance(): PurchaseUpgradeDialog {
            val fragment = PurchaseUpgradeDialog()
            // An empty Bundle is attached so arguments is never null for this fragment.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun createBinding(): PurchaseUpgradeBinding {
        return PurchaseUpgradeBinding.inflate(layoutInflater, null, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        PageReport.pageEntrance = "vip_upgrade"
        PageReport.reportPage(BaseApplication.instance, 10)

        // Paired with removeListener in dismiss(); until then every IapManager purchase callback
        // reaches this dialog.
        IapManager.addListener(iapPayListener)
        binding.close.addScaleClick()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnUpgrade.setOnClickListener {
            onPurchaseClick()
        }
        binding.tvHint.setOnClickListener {
            BrowserToolbarActivity.start(
                activity = requireActivity(),
                title = getString(R.string.settings_privacy),
                url = "https://privacy.example/privacy-policy.html"
            )
        }
        // The string resource is parsed as HTML in legacy mode so its markup renders as styled
        // text.
        binding.desc.text = HtmlCompat.fromHtml(getString(R.string.upgrade_vip_tips),HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    fun connection(listener: () -> Unit) {
        this.listener = listener
    }

    override fun loadData() {

    }

    /**
     * The overlay is stopped and the listener removed before the base dismissal, so no later
     * callback touches this dialog's views.
     */
    override fun dismiss() {
        hideLoading()
        IapManager.removeListener(iapPayListener)
        super.dismiss()
    }

    fun onPurchaseClick() {
        showLoading()
        if (activity != null) {
            var sub: PurchaseItem? = null
            // Takes the first "products" entry in list order. For example, [subs, products A,
            // products B] selects A.
            for(item in PurchaseConfigManager.currentConfig().purchasePageBean.default.purchaseList) {
                if ("products".equals(item.type)) {
                    sub = item
                    break
                }
            }
            // With no matching item, a config refresh is forced for next time, the dialog closes
            // and a toast is shown; the elvis return below then stops before any payment is
            // launched.
            if (sub == null) {
                PurchaseConfigManager.setForceRefresh(true)
                dismissAllowingStateLoss()
                ToastUtils.showShort("The data is abnormal, please exit and try again")
            }
            sub?:return
            IapManager.launchPayWrap(requireActivity(), "inapp", sub.productId);
            PageReport.reportPage(requireActivity(), 30, "inapp", sub.productId);
        } else {
            ToastUtils.showShort("The data is abnormal, please exit and try again")
        }
    }

    /**
     * Window settings are applied on every start, when the dialog window exists, so the sheet
     * spans the full width at the screen bottom over a transparent background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // 设置状态栏透明
            statusBarColor = Color.TRANSPARENT
            // 让Dialog显示在屏幕底部
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside touches cannot close it, which leaves the close button or a
        // verified purchase as the ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置自定义动画
         dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
