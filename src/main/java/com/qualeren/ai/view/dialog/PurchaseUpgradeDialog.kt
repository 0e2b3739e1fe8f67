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
import com.qualeren.ai.base.report.VipReport
import com.qualeren.ai.base.utils.applyPressEffect
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.util.ToastUtil
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.art.ai.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.util.gone
import com.bribeza.base.util.visible
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseConfig
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.PurchaseReport
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.PurchaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overdrawn.DialogPurchaseUpgradeBinding

class PurchaseUpgradeDialog : BaseDialogFragment<DialogPurchaseUpgradeBinding>() {

    private var listener: (() -> Unit)? = null

    /**
     * The cached VIP info is reset so its next read reflects the upgrade.
     */
    private fun onUpgradeSuccess() {
        ToastUtil.show(this, "Upgrade Success")
        VipInfoManager.vipInfo().reset()
        dismissAllowingStateLoss()
    }

    private fun hideLoading() {
        (binding.loadingImage.drawable as? AnimationDrawable)?.stop()
        binding.loadingLayout.gone()
    }

    private fun showLoading() {
        (binding.loadingImage.drawable as? AnimationDrawable)?.start()
        binding.loadingLayout.visible()
    }

    private val iapPayListener = object : IapPayListener() {

        override fun onGPConnectionFailure(productType: String, productId: String) {
            super.onGPConnectionFailure(productType, productId)
            // Listener callbacks may arrive off the main thread, so view work is moved onto it
            // through the dialog's lifecycle scope.
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
                ToastUtil.showMessage(this@PurchaseUpgradeDialog,
                    R.string.google_play_service_connecting_tips, 2)
            }
        }

        override fun onOneTimePurchaseFailure(
            code: Int,
            errorMsg: String,
            productId: String
        ) {
            super.onOneTimePurchaseFailure(code, errorMsg, productId)

            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }

        override fun onOneTimePurchaseSuccess(
            productDetails: ProductDetails,
            purchase: Purchase,
            purchaseType: String
        ) {
            super.onOneTimePurchaseSuccess(productDetails, purchase, purchaseType)

            // Here the store has only reported success; loading stays visible until the server
            // verification callback arrives.
            lifecycleScope.launch(Dispatchers.Main) {
                VipReport.reportSuccess(0, AppCache.userId(), AppCache.deviceId())
            }
        }

        override fun onServerVerifyPurchase(
            code: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetails: ProductDetails?,
            purchaseType: String
        ) {
            // Loading is hidden on every verification result, because each branch below ends the
            // wait whether or not it succeeds.
            lifecycleScope.launch(Dispatchers.Main) {
                hideLoading()
            }

            // Product-null and token-error codes only end the loading and show nothing; any code
            // not listed here does the same.
            when (code) {
                PurchaseVerifyError.SUCCESS.value -> {
                    // VIP is granted only after the server accepts the purchase, not on the
                    // store's own success callback.
                    VipInfoManager.vipInfo().updateVip(true)
                    VipReport.report(1, true)
                    onUpgradeSuccess()
                }
                PurchaseVerifyError.PRODUCT_NULL.value -> {
                }
                PurchaseVerifyError.IAP_TOKEN_ERROR.value -> {

                }
                // A failed network or server check keeps the purchase but leaves it unverified, so
                // the retry re-sends the same request rather than buying again; passing this
                // listener back means the retry result arrives here too.
                PurchaseVerifyError.NO_NETWORK.value,
                PurchaseVerifyError.ERROR.value -> {
                    // 重试服务器购买验证
                    purchaseDialog.setRetryListener {
                        // With no request or product details there is nothing to re-verify, so the
                        // retry quietly does nothing.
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
                    purchaseDialog.safeShow(requireActivity().supportFragmentManager, null)
                }
            }
        }
    }

    private val purchaseDialog by lazy { PurchaseDialog.newInstance() }

    companion object {

        fun newInstance(): PurchaseUpgradeDialog {
            val fragment = PurchaseUpgradeDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun inflateBinding(): DialogPurchaseUpgradeBinding {
        return DialogPurchaseUpgradeBinding.inflate(layoutInflater, null, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        PurchaseReport.page("vip_upgrade")
        PurchaseReport.report(BaseApplication.context(), 10)

        // The listener is shared through IapManager and removed in dismiss, so a dialog closed
        // another way keeps receiving purchase events.
        IapManager.addListener(iapPayListener)
        binding.close.applyPressEffect()
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.purchaseButton.setOnClickListener {
            onPurchaseClick()
        }
        binding.privacyPolicy.setOnClickListener {
            BrowserToolbarActivity.open(
                activity = requireActivity(),
                title = getString(R.string.settings_privacy),
                url = "https://privacy.example/privacy-policy.html"
            )
        }
        binding.tips.text = HtmlCompat.fromHtml(getString(R.string.upgrade_vip_tips),HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The stored callback is never called by any code in this class.
     */
    fun connection(listener: () -> Unit) {
        this.listener = listener
    }

    override fun initData() {

    }

    /**
     * Other paths here close through dismissAllowingStateLoss, which may not call this override.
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
            // The first item whose type is "products" is the one bought; later matches are
            // ignored.
            for(item in PurchaseConfig.getConfig().getPurchasePageBean().getDefault().getPurchaseList()) {
                if ("products".equals(item.getProductType())) {
                    sub = item
                    break
                }
            }
            // With no such item the cached purchase config is cleared so it can be fetched again,
            // and the dialog closes.
            if (sub == null) {
                PurchaseConfig.clearPurchaseCache(requireContext())
                dismissAllowingStateLoss()
                ToastUtils.puriform("The data is abnormal, please exit and try again")
            }
            // Loading was shown before this check and is not hidden on this path; the dialog has
            // already been dismissed.
            sub?:return
            // The item is bought as a one-time "inapp" product, which matches the one-time
            // callbacks handled above.
            IapManager.purchase(requireActivity(), "inapp", sub.getProductId());
            PurchaseReport.report(requireActivity(), 30, "inapp", sub.getProductId());
        } else {
            ToastUtils.puriform("The data is abnormal, please exit and try again")
        }
    }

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
        // The dialog can't be cancelled by back or by touching outside, so the close button is the
        // only way out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置自定义动画
         dialog?.window?.setWindowAnimations(R.style.animate_dialog)
    }
}
