/*
 * Every path ends in verify. init keeps the application context that grant needs, and
 * addStatusListener collects the VIP listeners. verify checks its inputs, posts the request to the
 * common host through HttpClient and maps the answer to a PurchaseVerifyError. The optional page
 * listener hears every outcome, but status listeners hear only a definite one. verifyRestored and
 * grant pass a null listener, so for them only status listeners learn the result.
 */
package com.bribeza.iap

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.listener.benzoate_2
import com.bribeza.iap.server.request.VerifySubRequest
import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.networklibrary.http.librequest.HttpClient
import com.bribeza.networklibrary.http.librequest.task.ResponseTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Has the server verify Play purchases. A purchase counts (VIP, or video times for a product the
 * purchase config names "video") only once the server accepts it; status listeners hear the VIP
 * state every verification ends with.
 */
object IapVipStatusHelper {
    /**
     * Appended to the common host after its trailing slashes are trimmed, so the URL never holds a
     * double slash before "api".
     */
    private const val VERIFY_PATH = "/api/subscription/verify"

    /**
     * Set only by init. grant returns without doing anything until init has run.
     */
    private var appContext: Context? = null
    /**
     * Copy-on-write, so verify's callback iterates a snapshot and an addStatusListener during
     * notification does not break the loop.
     */
    private val statusListeners = CopyOnWriteArrayList<benzoate_2<Boolean>>()

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun addStatusListener(listener: benzoate_2<Boolean>) {
        // Registering the same listener twice has no effect. This object offers no way to remove a
        // listener, so it stays for the life of the process.
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener)
        }
    }

    /** Verifies a purchase made on the purchase page; the listener hears the outcome. */
    fun verify(
        context: Context,
        request: VerifySubRequest,
        productDetails: ProductDetails?,
        purchaseType: String,
        listener: IapPayListener?
    ) {
        // Reported before any network work, with null product details, so the listener must accept
        // a null there.
        if (productDetails == null) {
            listener?.onServerVerifyPurchase(
                PurchaseVerifyError.PRODUCT_NULL.value, "product details are null", request, null, purchaseType
            )
            return
        }
        // No request is sent when offline; NO_NETWORK goes to the listener instead.
        if (!NetworkUtils.isConnected()) {
            listener?.onServerVerifyPurchase(
                PurchaseVerifyError.NO_NETWORK.value, "no network", request, productDetails, purchaseType
            )
            return
        }
        val url = com.bribeza.iap.server.benzoate_2.eltaza(VERIFY_PATH)
        // HttpClient delivers this callback on the main thread.
        HttpClient.getInstance().post(url, request, VipStatusResponse::class.java) { task: ResponseTask<VipStatusResponse> ->
            val status = task.result()
            // A failed request, a nonzero server error or missing data gives ERROR. Otherwise a
            // "video" product counts as success even when is_vip is false. For example, a video
            // product answered with is_vip false gives SUCCESS, while a subscription answered the
            // same way gives IAP_TOKEN_ERROR.
            val error = when {
                !task.isSuccess || status == null -> PurchaseVerifyError.ERROR
                status.isVip || isVideoTimes(request.productId) -> PurchaseVerifyError.SUCCESS
                else -> PurchaseVerifyError.IAP_TOKEN_ERROR
            }
            // The message carries the server's error code, or -1 when the request itself failed.
            listener?.onServerVerifyPurchase(error.value, "verify code ${task.code()}", request, productDetails, purchaseType)
            // ERROR leaves the VIP state unknown, so status listeners are skipped. They get true
            // on SUCCESS and false on IAP_TOKEN_ERROR.
            if (error == PurchaseVerifyError.SUCCESS || error == PurchaseVerifyError.IAP_TOKEN_ERROR) {
                statusListeners.forEach { it.benzoate(error == PurchaseVerifyError.SUCCESS) }
            }
        }
    }

    private fun isVideoTimes(productId: String): Boolean {
        // Searches the default, holiday and new-user pages of the current config. A match needs
        // both the same productId and type "video".
        val pages = PurchaseConfigManager.currentConfig().purchasePageBean
        return listOf(pages.default, pages.holiday, pages.newUser)
            .any { page -> page.purchaseList.any { it.productId == productId && it.type == "video" } }
    }

    /** Verifies a purchase found by a restore, with no purchase page waiting for it. */
    fun verifyRestored(context: Context, request: VerifySubRequest, productDetails: ProductDetails, kind: String) {
        verify(context, request, productDetails, kind, null)
    }

    /** Verifies a purchase Play reported while no purchase page listened. */
    fun grant(purchase: Purchase, productDetails: ProductDetails, purchaseType: String, kind: String) {
        val context = appContext ?: return
        // For a subscription, this takes the formatted price of the first pricing phase of the
        // first offer. For a one-time product, it takes the one-time offer's price. It falls back
        // to "" when any step is missing.
        val price = if (kind == "subs") {
            productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        } else {
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        } ?: ""
        // Only the purchase's first product is verified. Type is 0 for "subs" and 1 for any other
        // kind.
        val request = VerifySubRequest(
            purchase.products.first(), purchase.purchaseToken, price, purchase.orderId, if (kind == "subs") 0 else 1
        )
        verify(context, request, productDetails, purchaseType, null)
    }
}
