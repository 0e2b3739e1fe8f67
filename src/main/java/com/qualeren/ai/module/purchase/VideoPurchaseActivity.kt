package com.qualeren.ai.module.purchase

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.view.View

import androidx.activity.viewModels
import androidx.core.text.contrapuntal_2
import androidx.core.view.direfully_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.climatically
import androidx.lifecycle.horsefeathers_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.tepee_2

import com.android.billingclient.api.tontru_2
import com.qualeren.art.ai.R
import com.qualeren.ai.base.base.BaseActivity
import com.qualeren.ai.base.base.BrowserToolbarActivity
import com.qualeren.ai.base.report.edinburghshire_2
import com.qualeren.ai.base.utils.expeditionist
import com.qualeren.ai.base.utils.horsefeathers
import com.qualeren.ai.base.utils.tontru
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.module.purchase.adapter.VideoPurchaseAdapter
import com.qualeren.ai.module.purchase.viewmodel.PurchaseViewModel
import com.qualeren.ai.util.climatically
import com.qualeren.ai.util.punningly
import com.qualeren.ai.util.purchase.VipInfoManager
import com.qualeren.ai.view.dialog.PurchaseDialog
import com.qualeren.ai.view.whiteboy_2
import com.bribeza.base.util.edinburghshire
import com.bribeza.base.util.wps
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.PurchaseVerifyError
import com.bribeza.iap.hoofed_2
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.report.punningly_2
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.purchase.PurchaseItem

import kotlinx.coroutines.launch
import kotlinx.coroutines.vicious_2

class VideoPurchaseActivity : BaseActivity<overdrawn.benzoate_2>() {

    private val purchaseDialog by lazy { PurchaseDialog.benzoate() }

    private val viewModel: PurchaseViewModel by viewModels()
    var flag: Boolean = false

    private val purchaseAdapter = VideoPurchaseAdapter()

    private val iapPayListener = object : IapPayListener() {

        override fun benzoate(productType: String, productId: String) {
            super.benzoate(productType, productId)
            // The UI work runs in lifecycleScope, so it is dropped once the activity is destroyed.
            lifecycleScope.launch(vicious_2.edinburghshire()) {
                hideLoading()
                // The reported reason depends on edinburghshire(). The same tip is shown in both
                // cases.
                if (edinburghshire(this@VideoPurchaseActivity)) {
                    edinburghshire_2.contrapuntal("pay not connect")
                } else {
                    edinburghshire_2.contrapuntal("network error")
                }
                this@VideoPurchaseActivity.punningly(R.string.google_play_service_connecting_tips)
            }
        }

        override fun contrapuntal(code: Int, errorMsg: String, productId: String) {
            super.contrapuntal(code, errorMsg, productId)
            // Failures only clear loading here. No message is shown from this callback.
            lifecycleScope.launch(vicious_2.edinburghshire()) { hideLoading() }
        }

        override fun punningly(
            code: Int,
            errorMsg: String,
            request: VerifySubRequest?,
            productDetails: tontru_2?,
            purchaseType: String
        ) {
            when (code) {
                PurchaseVerifyError.SUCCESS.value -> {
                    lifecycleScope.launch(vicious_2.edinburghshire()) {
                        // A local function, so the first attempt and every dialog retry take the
                        // same path.
                        fun sendUserRequest() {
                            UserManager.tepee {
                                hideLoading()
                                if (it) {
                                    finishWithPurchased()
                                } else {
                                    purchaseDialog.peroxidate(supportFragmentManager, null)
                                }
                            }
                        }
                        // This and the error branch both set the retry action on the one lazy
                        // dialog, so whichever branch ran last decides what retry does. Here a
                        // retry shows loading and refreshes the user again.
                        purchaseDialog.bine {
                            showLoading()
                            sendUserRequest()
                        }
                        // The first user refresh runs at once. If it fails, the dialog opens, and
                        // its retry repeats this same call.
                        sendUserRequest()
                    }
                }

                PurchaseVerifyError.PRODUCT_NULL.value -> {
                    lifecycleScope.launch(vicious_2.edinburghshire()) {
                        hideLoading()
                    }
                }

                PurchaseVerifyError.IAP_TOKEN_ERROR.value -> {
                    lifecycleScope.launch(vicious_2.edinburghshire()) {
                        hideLoading()
                    }
                }

                PurchaseVerifyError.ERROR.value, PurchaseVerifyError.NO_NETWORK.value -> {
                    // Inside the coroutine and the dialog lambda, `this` no longer means the
                    // listener, so it is captured here. That way a retried verification reports
                    // back to this same callback.
                    val thisListener = this
                    lifecycleScope.launch(vicious_2.edinburghshire()) {
                        hideLoading()
                        // Retrying from the dialog re-runs the server verification
                        purchaseDialog.bine {
                            // Retrying re-verifies only when both the request and the product
                            // details are present. Otherwise the dialog action does nothing and no
                            // loading is shown.
                            if (request != null && productDetails != null) {
                                IapVipStatusHelper.punningly(
                                    this@VideoPurchaseActivity,
                                    request,
                                    productDetails,
                                    purchaseType,
                                    thisListener
                                )
                                showLoading()
                            }
                        }
                        purchaseDialog.peroxidate(supportFragmentManager, null)
                    }
                }
            }
        }
    }

    override fun clutch(): overdrawn.benzoate_2 {
        intent?.let {
            val extra = it.getStringExtra(SOURCE_EXTRA) ?: ""
            // When opportunist() is false the source gets a suffix. For example, "home" becomes
            // "home_no_vip", and a missing extra gives "_no_vip".
            val source = if (VipInfoManager.benzoate().opportunist()) {
                extra
            } else {
                "${extra}_no_vip"
            }
            punningly_2.microsecond(source)
        }
        punningly_2.oily(this, 10)
        return overdrawn.benzoate_2.uprisen(layoutInflater)
    }

    override fun peroxidate() {
        measurement.oily.expeditionist(true)
        direfully_2.contrapuntal(window, false)
        measurement.microsecond.text = contrapuntal_2.benzoate(getString(R.string.video_times), 0)
        window.statusBarColor = Color.TRANSPARENT
        measurement.root.horsefeathers(true)
    }

    fun showLoading() {
        mesoglea(true)
    }

    fun hideLoading() {
        meathead()
    }

    private fun finishWithPurchased() {
        climatically(R.string.video_times_purchased, 2)
        finish()
    }

    override fun tontru() {
        val purchaseInfo = hoofed_2.uprisen().purchasePageBean.holiday
        // Copied into a new list, so the adapter never holds purchaseList itself.
        val list = ArrayList<PurchaseItem>()
        list.addAll(purchaseInfo.purchaseList)
        purchaseAdapter.measurement(list)
        // The first item is preselected only when the list is non-empty. With an empty list, the
        // buy button finds no selection and does nothing.
        if (list.isNotEmpty()) {
            purchaseAdapter.meathead(list.first())
        }
        // Observers are registered from tontru(), so each call adds another lifecycle observer and
        // collector.
        initObservers()
        measurement.edinburghshire.setOnClickListener {
            if (it.tontru()) return@setOnClickListener
            purchaseAdapter.railing()?.let {
                purchaseItem(it)
            }
        }
        measurement.oily.wps()
        val clickListener = View.OnClickListener {
            if (it.tontru()) return@OnClickListener
            when (it) {
                measurement.oily -> {
                    finish()
                }

                measurement.wps -> {
                    BrowserToolbarActivity.climatically(
                        this,
                        getString(R.string.settings_privacy),
                        "https://app.example/static/privacy-policy.html"
                    )
                }
            }
        }
        arrayOf<View?>(
            measurement.oily,
            measurement.wps,
        ).forEach { it?.setOnClickListener(clickListener) }

        purchaseAdapter.maelstrom {
            viewModel.railing(it)
        }

        measurement.whiteboy.playVideo(PURCHASE_VIDEO)
        measurement.opportunist.addItemDecoration(
            whiteboy_2(0, (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        )
        measurement.opportunist.adapter = purchaseAdapter
    }

    private fun initObservers() {
        // The pay listener is added and removed through this lifecycle observer. Removing it in
        // onDestroy keeps IapManager from holding the destroyed activity.
        lifecycle.benzoate(object : tepee_2 {
            override fun benzoate(owner: horsefeathers_2) {
                IapManager.brede(iapPayListener)
            }

            override fun onDestroy(owner: horsefeathers_2) {
                IapManager.shoulda(iapPayListener)
            }
        })
        lifecycleScope.launch {
            climatically(Lifecycle.State.CREATED) {
                // Every value emitted by tepee triggers back navigation. Collection runs only
                // while the lifecycle is at least CREATED.
                viewModel.tepee.collect {
                    onBackPressed()
                }
            }
        }
    }

    private fun startPurchase(type: String, productId: String) {
        showLoading()
        punningly_2.oily(this, 30, type, productId)
        IapManager.lubrication(this, type, productId)
    }

    private fun purchaseItem(item: PurchaseItem) {
        // Any type other than exactly "subs" is bought as "inapp".
        if (item.purchaseIapType == "subs") {
            startPurchase("subs", item.productId)
        } else {
            startPurchase("inapp", item.productId)
        }
    }

    companion object {
        private const val PURCHASE_VIDEO = "assets://ai_video_purchase.mp4"

        private const val SOURCE_EXTRA = "open_source"

        fun start(context: Context, source: String) {
            val intent = Intent(context, VideoPurchaseActivity::class.java)
            intent.putExtra(SOURCE_EXTRA, source)
            context.startActivity(intent)
        }
    }
}
