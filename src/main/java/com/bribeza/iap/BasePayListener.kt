package com.bribeza.iap

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bribeza.iap.server.request.VerifySubRequest

/**
 * What IapManager tells the screen that started a purchase, from connecting to Play to the server's
 * verification of the purchase. Every step does nothing unless overridden.
 */
abstract class BasePayListener {

    /** Play could not be connected for the purchase of productId. */
    open fun onConnectFailed(type: String, productId: String) {}

    /** A one-time purchase failed with a Play response code. */
    open fun onPurchaseError(code: Int, errorMsg: String, productId: String) {}

    /** A subscription purchase failed; told on as onSubsError, not acknowledged. */
    open fun onSubsFailed(code: Int, errorMsg: String?, productId: String = "") {
        // Forwards with isAcknowledged false, so a listener that overrides only onSubsError hears
        // both kinds of failure. An override of onSubsFailed that does not call super stops this
        // forward.
        onSubsError(code, errorMsg, productId, false)
    }

    /** A subscription purchase failed, or was found already acknowledged. */
    open fun onSubsError(code: Int, errorMsg: String?, productId: String, isAcknowledged: Boolean) {}

    /** A one-time product was bought and consumed. */
    open fun onOneTimePurchased(productDetails: ProductDetails, purchase: Purchase, purchaseType: String) {}

    /** A subscription was bought and acknowledged. */
    open fun onSubsPurchased(
        billingResult: BillingResult?,
        purchase: Purchase,
        productDetail: ProductDetails,
        purchaseType: String
    ) {}

    /** The server answered the verification of a purchase (a PurchaseVerifyError value). */
    open fun onServerVerifyPurchase(
        code: Int,
        errorMsg: String,
        request: VerifySubRequest?,
        productDetails: ProductDetails?,
        purchaseType: String
    ) {}

    /** The user cancelled the purchase. */
    open fun onCancelled() {}

    /** The purchase flow is over, whatever its outcome. */
    open fun onFinished() {}

    /** Play is connected and the purchase flow starts. */
    open fun onReady() {}

    /** Play was disconnected. */
    open fun onDisconnected() {}
}
