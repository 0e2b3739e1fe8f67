/*
 * Abstract Play Billing listener that turns purchase outcomes into PageReport events and server
 * verification. Connection failures and purchase errors only report: code 34 for user cancellation
 * or connection failure, and 32 for other errors. On a successful purchase, order ids containing
 * "GPA" are reported by purchaseType ("new" gives 31, "old" gives 41). A VerifySubRequest is then
 * built and IapVipStatusHelper.verify runs in a coroutine with this listener. The one-time and
 * subscription paths differ only in product type and in the request's last argument (1 versus 0).
 */
package com.bribeza.iap.listener

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bribeza.iap.BasePayListener
import com.bribeza.iap.IapManager
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.report.PageReport
import com.bribeza.iap.server.request.VerifySubRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class IapPayListener : BasePayListener() {

    /**
     * Both purchase paths share this scope, so verification launched from either one starts on the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun onConnectFailed(type: String, productId: String) {
        // Any type other than INAPP is reported as SUBS, so an unexpected type string is counted
        // as a subscription.
        if (type == BillingClient.ProductType.INAPP) {
            PageReport.reportPage(
                IapManager.application, 34,
                BillingClient.ProductType.INAPP, productId, 1, "google pay connection failed"
            )
        } else {
            PageReport.reportPage(
                IapManager.application, 34,
                BillingClient.ProductType.SUBS, productId, 1, "google pay connection failed"
            )
        }
    }

    override fun onPurchaseError(code: Int, errorMsg: String, productId: String) {
        // Both branches tag the product as INAPP and differ only in the event code. For example,
        // USER_CANCELED gives 34, and ITEM_ALREADY_OWNED gives 32 with its own code and message.
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            PageReport.reportPage(
                IapManager.application, 34,
                BillingClient.ProductType.INAPP, productId, code, errorMsg
            )
        } else {
            PageReport.reportPage(
                IapManager.application, 32,
                BillingClient.ProductType.INAPP, productId, code, errorMsg
            )
        }
    }

    override fun onOneTimePurchased(
        productDetails: ProductDetails,
        purchase: Purchase,
        purchaseType: String
    ) {
        val orderId = purchase.orderId
        // Reporting happens only for a GPA order id with purchaseType "new" or "old". Any other
        // combination skips the report, but verification below still runs.
        if (orderId.contains("GPA")) {
            // GPA 订单：新订单与老订单补发分别上报
            if (purchaseType == "new") {
                PageReport.reportPage(
                    IapManager.application, 31,
                    BillingClient.ProductType.INAPP, productDetails.productId
                )
            } else if (purchaseType == "old") {
                PageReport.reportPage(
                    IapManager.application, 41,
                    BillingClient.ProductType.INAPP, productDetails.productId
                )
            }
        }
        // The price comes from the first offer's first pricing phase. When
        // subscriptionOfferDetails is null or empty, an empty string is sent.
        var price = ""
        productDetails.subscriptionOfferDetails?.let {
            if (it.size > 0) {
                price = it[0].pricingPhases.pricingPhaseList[0].formattedPrice
            }
        }
        scope.launch {
            val purchaseToken = purchase.purchaseToken
            // Only the first product id in the purchase is put into the request.
            val productId = purchase.products.first()
            // The last argument is 1 on this one-time path; onSubsPurchased passes 0.
            val request = VerifySubRequest(productId, purchaseToken, price, orderId, 1)
            IapVipStatusHelper.verify(
                IapManager.application,
                request,
                productDetails,
                purchaseType,
                this@IapPayListener
            )
        }

    }

    override fun onSubsError(
        code: Int,
        errorMsg: String?,
        productId: String,
        isAcknowledged: Boolean
    ) {
        // Uses the same split as onPurchaseError, but the product is tagged as SUBS.
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            PageReport.reportPage(
                IapManager.application, 34,
                BillingClient.ProductType.SUBS, productId, code, errorMsg
            )
        } else {
            PageReport.reportPage(
                IapManager.application, 32,
                BillingClient.ProductType.SUBS, productId, code, errorMsg
            )
        }
    }

    override fun onSubsPurchased(
        billingResult: BillingResult?,
        purchase: Purchase,
        productDetail: ProductDetails,
        purchaseType: String
    ) {
        val orderId = purchase.orderId
        // Uses the same GPA and purchaseType gate as the one-time path, with the same event codes
        // 31 and 41.
        if (orderId.contains("GPA")) {
            if (purchaseType == "new") {
                PageReport.reportPage(
                    IapManager.application, 31,
                    BillingClient.ProductType.SUBS, productDetail.productId
                )
            } else if (purchaseType == "old") {
                PageReport.reportPage(
                    IapManager.application, 41,
                    BillingClient.ProductType.SUBS, productDetail.productId
                )
            }
        }
        var price = ""
        productDetail.subscriptionOfferDetails?.let {
            if (it.size > 0) {
                price = it[0].pricingPhases.pricingPhaseList[0].formattedPrice
            }
        }
        scope.launch {
            val purchaseToken = purchase.purchaseToken
            val productId = purchase.products.first()
            // Passes 0 here instead of the 1 used for one-time purchases; otherwise the request is
            // built the same way.
            val request = VerifySubRequest(productId, purchaseToken, price, orderId, 0)
            IapVipStatusHelper.verify(
                IapManager.application,
                request,
                productDetail,
                purchaseType,
                this@IapPayListener
            )
        }
    }

    override fun onReady() {

    }

    override fun onDisconnected() {

    }
}
