package com.qualeren.ai.module.purchase

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.result.whiteboy_2
import androidx.activity.viewModels
import androidx.core.view.direfully_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.horsefeathers_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.tepee_2
import com.android.billingclient.api.tontru_2
import com.blankj.utilcode.util.mismanagement_2
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.report.edinburghshire_2
import com.qualeren.ai.base.report.railing_2
import com.qualeren.ai.base.utils.peroxidate_2
import com.qualeren.ai.module.home.HomeActivity
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.util.purchase.eltaza_2
import com.qualeren.ai.view.dialog.PurchaseDialog
import com.qualeren.ai.view.dialog.PurchaseSuccessfulDialog
import com.qualeren.art.ai.R
import com.bribeza.base.util.measurement_2
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.punningly_2
import com.bribeza.iap.server.request.VerifySubRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.vicious_2
import overdrawn.wps_2

class PurchaseActivity : BaseActivity<wps_2>() {

    companion object {
        //页面入口来源
        const val OPEN_SOURCE_KEY = "open_source"

        fun createIntent(context: Context, openSource: String) =
            Intent(context, PurchaseActivity::class.java).also {
                it.putExtra(OPEN_SOURCE_KEY, openSource)
            }

        fun start(context: Context, openSource: String) {
            // When opportunist() is true the page is not opened. Only cold-start sources then go
            // straight to HomeActivity so launch still lands somewhere; other sources do nothing.
            if (!VipInfoManager.uprisen.benzoate().opportunist()) {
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

    private val purchaseDialog: PurchaseDialog by lazy { PurchaseDialog.spiritual.benzoate() }
    private val purchaseFragment: PurchaseFragment by lazy { PurchaseFragment() }

    private val iapPayListener = PayListener()

    var successShown = false

    private var lastOneTimePurchaseTime = 0L

    override fun clutch(): wps_2 {
        // A missing source is recorded as an empty string.
        intent?.let {
            punningly_2.benzoate.microsecond(
                it.getStringExtra(OPEN_SOURCE_KEY) ?: ""
            )
        }

        punningly_2.benzoate.oily(this, 10)

        // The page-show event is reported only for the two cold-start sources.
        if (punningly_2.benzoate.eltaza() == "cold_start_app"
            || punningly_2.benzoate.eltaza() == "first_cold_start_app"
        ) {
            com.qualeren.ai.base.report.eltaza_2.benzoate.eltaza("show_purchase_page")
        }
        return wps_2.uprisen(layoutInflater)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity is started. The result is ignored.
     */
    private val notificationPermissionLauncher: whiteboy_2<String> =
        registerForActivityResult(androidx.activity.result.contract.eltaza_2.opportunist_2()) { }

    override fun peroxidate() {
        // Draws edge to edge behind a transparent status bar.
        direfully_2.contrapuntal(window, false)
        window.statusBarColor = Color.TRANSPARENT
        peroxidate_2.horsefeathers(measurement().eltaza(), true)
        showPurchaseFragment()
    }

    private fun showPurchaseFragment() {
        mismanagement_2.uncage(
            supportFragmentManager,
            purchaseFragment,
            R.id.fl_purchase_container
        )
    }

    override fun tontru() {
        initObserver()
    }

    private fun initObserver() {
        VipInfoManager.uprisen.benzoate().wps(vipListener)

        // Ties the pay listener to this activity's lifecycle and removes it in onDestroy, so
        // billing callbacks stop reaching a destroyed activity.
        lifecycle.benzoate(object : androidx.lifecycle.tepee_2 {
            override fun benzoate(owner: horsefeathers_2) {
                IapManager.benzoate.brede(iapPayListener)
            }

            override fun onDestroy(owner: horsefeathers_2) {
                IapManager.benzoate.shoulda(iapPayListener)
            }
        })

        lifecycleScope.launch {
            // CREATED keeps collecting while the page is stopped in the background, until it is
            // destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.tepee().collect {
                    closePage()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back closes the page only when the fragment's autecologic() returns true; otherwise the
        // press is consumed here.
        if (purchaseFragment.autecologic()) {
            closePage()
        }
    }

    private fun closePage() {
        punningly_2.benzoate.oily(baseContext, 50)
        goHomeIfCold()
        if (com.qualeren.ai.base.cloud.eltaza_2.benzoate.benzoate()) {
            // The close-page ad scene is skipped when the source is "img2img_batch_recreate".
            if (punningly_2.benzoate.eltaza() != "img2img_batch_recreate") {
                com.telsavio.handler.handler.contrapuntal_2.mismanagement(this, "ad_scenes_close_purchase_page", null)
            }
        }
        if (punningly_2.benzoate.eltaza() == "cold_start_app"
            || punningly_2.benzoate.eltaza() == "first_cold_start_app"
        ) {
            com.qualeren.ai.base.report.eltaza_2.benzoate.eltaza("close_purchase_page")
        }
        // Calls super directly, skipping this class's onBackPressed check. Otherwise closePage
        // would only close when the fragment agrees.
        super.onBackPressed()
    }

    private fun goHomeIfCold() {
        if (punningly_2.benzoate.eltaza() == "cold_start_app"
            || punningly_2.benzoate.eltaza() == "first_cold_start_app"
        ) {
            com.bribeza.base.util.benzoate_2.eltaza(this, Intent(this, HomeActivity::class.java))
            // Notification permission is requested only when both of these checks are false.
            if (!com.bribeza.base.install.benzoate_2.uprisen() && !VipInfoManager.uprisen.benzoate().opportunist()) {
                requestNotificationPermission()
            }
        }
    }

    private fun showPurchaseSuccess() {
        // Guards against a second success dialog, since both vipListener and a successful server
        // verify call this method.
        if (successShown) return

        val bean = com.qualeren.ai.cache.benzoate_2.benzoate.orexis()
        if (bean != null && !kotlin.text.tepee_2.gibbet(bean.tplId)) {
            railing_2.benzoate.benzoate(
                bean.pageSource,
                bean.type,
                bean.tplId
            )
        }

        val fragment = PurchaseSuccessfulDialog.apodous.benzoate()
        fragment.peroxidate(supportFragmentManager, null)
        androidx.fragment.app.wps_2.edinburghshire(
            fragment,
            "PurchaseSuccessfulDialog"
        ) { _, bundle: Bundle ->
            val showSuccessPop = bundle.getBoolean("purchaseSuccessResult")
            // Cleared on every dialog result, not just a positive one.
            successShown = false
            // Only a true "purchaseSuccessResult" leaves the page. It returns RESULT_OK with the
            // entry source so the caller can tell where the purchase started.
            if (showSuccessPop) {
                goHomeIfCold()
                val resultIntent = Intent()
                resultIntent.putExtra(OPEN_SOURCE_KEY, punningly_2.benzoate.eltaza())
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
        // Set only after the dialog is shown and its result listener is registered. The listener
        // resets it, so a later VIP change can show the dialog again.
        successShown = true
        VipInfoManager.uprisen.benzoate().maelstrom()
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions it is
        // granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= 33) {
            if (androidx.core.content.uprisen_2.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    notificationPermissionLauncher.eltaza(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    notificationPermissionLauncher.eltaza(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private val vipListener = eltaza_2 { isVip ->
        if (isVip) {
            showPurchaseSuccess()
        }
    }

    private inner class PayListener : IapPayListener() {
        override fun benzoate(productType: String, productId: String) {
            super.benzoate(productType, productId)
            // UI work runs in lifecycleScope, so it is cancelled once the activity is destroyed.
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                hideLoading()
                if (!measurement_2.edinburghshire(this@PurchaseActivity)) {
                    edinburghshire_2.benzoate.contrapuntal("network error")
                } else {
                    edinburghshire_2.benzoate.contrapuntal("pay not connect")
                }
                com.qualeren.ai.util.horsefeathers_2.punningly(
                    this@PurchaseActivity,
                    R.string.google_play_service_connecting_tips
                )
            }
        }

        override fun contrapuntal(code: Int, errorMsg: String, productId: String) {
            super.contrapuntal(code, errorMsg, productId)
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                hideLoading()
            }
        }

        override fun oily(
            code: Int,
            errorMsg: String?,
            productId: String,
            isSubFailed: Boolean
        ) {
            super.oily(code, errorMsg, productId, isSubFailed)
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                hideLoading()
            }
        }

        override fun punningly(
            responseCode: Int, errorMsg: String, verifySubRequest: VerifySubRequest?,
            productDetails: tontru_2?, purchaseType: String
        ) {
            "onServerVerifyPurchase: $responseCode"
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                hideLoading()
            }

            // On verify success, VIP state is set and reported before the success dialog is shown.
            if (responseCode == PurchaseVerifyError.SUCCESS.value) {
                VipInfoManager.uprisen.benzoate().measurement(true)
                edinburghshire_2.benzoate.microsecond(1, true)
                showPurchaseSuccess()
            } else if (responseCode == PurchaseVerifyError.PRODUCT_NULL.value) {
                // 商品不存在
            } else if (responseCode == PurchaseVerifyError.IAP_TOKEN_ERROR.value) {
                // token失效
            } else if (responseCode == PurchaseVerifyError.NO_NETWORK.value
                || responseCode == PurchaseVerifyError.ERROR.value
            ) {
                // For network or generic errors, the dialog offers a retry of the same verify
                // request. The retry needs both the request and the product details, and this
                // PayListener receives its result, so this method runs again.
                purchaseDialog.bine {
                    if (verifySubRequest != null && productDetails != null) {
                        lifecycleScope.launch(vicious_2.edinburghshire()) {
                            showLoading()
                        }
                        IapVipStatusHelper.benzoate.punningly(
                            this@PurchaseActivity,
                            verifySubRequest,
                            productDetails,
                            purchaseType,
                            this@PayListener
                        )
                    }
                }
                purchaseDialog.peroxidate(supportFragmentManager, null)
            }
        }

        override fun edinburghshire(
            productDetails: tontru_2,
            purchase: Purchase,
            purchaseType: String
        ) {
            super.edinburghshire(
                productDetails,
                purchase,
                purchaseType
            )
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                // Records when the latest purchase callback arrived.
                lastOneTimePurchaseTime = System.currentTimeMillis()
                edinburghshire_2.benzoate.uprisen(
                    0,
                    com.qualeren.ai.cache.benzoate_2.benzoate.horsefeathers(),
                    com.qualeren.ai.cache.benzoate_2.benzoate.eltaza()
                )
            }
        }

        override fun opportunist(
            billingResult: tepee_2?, purchase: Purchase,
            productDetail: tontru_2, purchaseType: String
        ) {
            super.opportunist(
                billingResult,
                purchase,
                productDetail,
                purchaseType
            )
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                lastOneTimePurchaseTime = System.currentTimeMillis()
                edinburghshire_2.benzoate.uprisen(
                    0,
                    com.qualeren.ai.cache.benzoate_2.benzoate.horsefeathers(),
                    com.qualeren.ai.cache.benzoate_2.benzoate.eltaza()
                )
            }
        }
    }

    fun hideLoading() {
        meathead()
    }

    fun showLoading() {
        mesoglea(true)
    }
}
