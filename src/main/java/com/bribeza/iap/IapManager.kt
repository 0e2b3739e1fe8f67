/*
 * Runs Google Play Billing purchases for the app through one shared BillingClient held in a
 * singleton. init builds and connects the client, then replays subscriptions and one-time products
 * the account already owns through the same handlers used for new purchases. A purchase starts at
 * launchPayWrap, which makes sure the client is connected, checks for an owned copy, fetches
 * product details and opens the Play sheet. Play's answer comes back through
 * purchasesUpdatedListener into onPurchasesUpdated. One-time products are then consumed and
 * subscriptions acknowledged before the newest registered IapPayListener is told, or
 * IapVipStatusHelper grants access when no listener is registered.
 */
package com.bribeza.iap

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.BillingClientStateListener
import com.bribeza.cache.storage.YoloCache
import com.bribeza.iap.helper.AppsFlyerHelper
import com.bribeza.iap.helper.IapConfigHolder
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.listener.WeakPurchasesResponseListener
import com.bribeza.iap.report.AnalyticsReporter
import com.bribeza.iap.report.PurchaseReport
import com.bribeza.iap.server.request.VerifySubRequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The lint warning is silenced because the object keeps the Application, which lives as long as
 * the process, rather than an Activity.
 */
@SuppressLint("StaticFieldLeak")
object IapManager {

    private val TAG = IapManager::class.java.simpleName

    /**
     * Work launched here runs on the main thread even when a billing callback arrives elsewhere,
     * and the SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main))

    /**
     * Must be set by init before any other method runs, because every report call reads it;
     * reading a lateinit property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /**
     * Created once in init and reused by later init calls. It stays null until then, so every use
     * goes through a safe call and does nothing before init.
     */
    private var billingClient: BillingClient? = null

    /**
     * Product of the current purchase flow. launchPayWithPurchase sets it, and onPurchasesUpdated
     * and every report read it, so a second launch before the first sheet returns overwrites it.
     * It is empty for purchases replayed at init before any launch.
     */
    private var currentProductId = ""

    /**
     * Either "inapp" or "subs". onPurchasesUpdated uses it to choose between consuming and
     * acknowledging, so updates that arrive before any launch take the consume path.
     */
    private var currentProductType = "inapp"

    private var currentProductDetails: ProductDetails? = null

    private var billingConnecting = false

    /**
     * Every registered listener, in registration order. Only the last one receives callbacks,
     * through payListener.
     */
    private val payListeners = ArrayList<IapPayListener>()

    /**
     * Target of all purchase callbacks: the most recently added listener. When it is null,
     * successful purchases are granted through IapVipStatusHelper instead.
     */
    private var payListener: IapPayListener? = null

    /**
     * Opens the Play purchase sheet for details that have already been fetched. A subscription
     * needs the device to support the subscriptions feature and an offer token, taken from the
     * first offer; a one-time product needs neither. Each early exit files a cancel report, and
     * only the unsupported-feature case also tells the listener. A responseCode of 0 from
     * launchBillingFlow only means the sheet opened; the purchase outcome arrives later in
     * onPurchasesUpdated.
     */
    private fun launchBilling(activity: Activity, productType: String, productDetails: ProductDetails) {
        currentProductDetails = productDetails
        val productDetailsParamsNullable = when (productType) {
            "subs" -> {
                val subsFeatureResult =
                    billingClient?.isFeatureSupported("subscriptions")
                // A null result means there is no client. In that case, as with a non-zero code,
                // the flow stops and the listener gets error 6 with Play's message, if there is
                // one.
                if (subsFeatureResult == null || subsFeatureResult.responseCode != 0) {
                    PurchaseReport.reportLegacyCancel(
                        application,
                        productType,
                        productDetails.productId,
                        0,
                        "sdk not support subscribe"
                    )
                    payListener?.run {
                        onSubsFailed(6,
                            subsFeatureResult?.debugMessage,
                            productDetails.productId
                        )
                    }
                    return
                }
                // When subscriptionOfferDetails is null the token is null, so the params become
                // null and the null check below ends the flow.
                val offerToken = productDetails.subscriptionOfferDetails?.first()?.offerToken

                offerToken?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it)
                        .build()
                }
            }

            "inapp" -> {
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            }

            else -> {
                // Any type other than "subs" or "inapp" yields no params and is reported as a
                // cancel below.
                null
            }
        }
        // A "subs" product without an offer token also ends here, with a report only and no
        // listener callback.
        val productDetailsParams = productDetailsParamsNullable ?: run {
            PurchaseReport.reportLegacyCancel(
                application,
                productType,
                productDetails.productId,
                0,
                "productDetailsParams is null"
            )
            return
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()

        // Checked right before launching because launchBillingFlow needs a live Activity to show
        // the sheet. This point is reached after asynchronous queries, during which the screen may
        // have closed.
        if (activity.isFinishing || activity.isDestroyed) {
            PurchaseReport.reportLegacyCancel(
                application,
                productType,
                productDetails.productId,
                0,
                "activity is finishing or destroyed"
            )
            return
        }
        // The elvis branch is taken only when billingClient is null.
        val billingResult = billingClient?.launchBillingFlow(
            activity,
            billingFlowParams
        ) ?: run {
            PurchaseReport.reportLegacyCancel(
                application,
                productType,
                productDetails.productId,
                0,
                "billingResult is null"
            )
            return
        }
        if (billingResult.responseCode == 0) {
            PurchaseReport.reportLegacyRestore(
                application,
                productDetails.productType,
                productDetails.productId
            )
        } else {
            PurchaseReport.reportLegacyCancel(
                application,
                productDetails.productType,
                productDetails.productId,
                billingResult.responseCode,
                billingResult.debugMessage
            )
        }

    }

    /**
     * Registered on the client in init. Every result from the Play sheet, for any launch, arrives
     * here.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    /**
     * Replays purchases the account already owns, of both types, as OLD. Consumption or
     * acknowledgement left unfinished in an earlier session is completed now. It is called only
     * once the client is connected.
     */
    private fun initPurchases(context: Context) {
        queryPurchases("subs")
        queryPurchases("inapp")
        IapVipStatusHelper.init(context)
    }

    /**
     * Sends the failure to the active listener through IapPayNotifier, together with
     * currentProductType, the product id, Play's code and Play's message.
     */
    private fun reportPurchaseError(
        productId: String,
        responseCode: Int,
        message: String,
        logCode: String,
        logMsg: String
    ) {
        IapPayNotifier.notifyFailed(
            payListener, currentProductType, productId, responseCode, message
        )
    }

    /**
     * Handles the Play sheet's result. Every returned purchase is first logged with its package,
     * order id and token, and any non-OK code is then reported using the first purchase's token
     * and order id. Codes 0 and 7 pass each purchase for this app's package to the handler chosen
     * by currentProductType, as NEW or OLD respectively. The other listed codes notify the
     * listener of a failure, and unknown codes do nothing.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        purchases?.forEach {
            val bundle = Bundle().apply {
                putString("pkg", it.packageName)
                putString("order_id", it.orderId)
                putString("token", it.purchaseToken)
            }

            AnalyticsReporter.report(application, "debug_purchase_info", bundle, "")
        }
        // Non-OK codes are reported here once, before the per-code handling below.
        if (billingResult.responseCode != 0) {
            PurchaseReport.reportPurchaseResult(
                application,
                currentProductType,
                currentProductId,
                purchases?.firstOrNull()?.purchaseToken,
                purchases?.firstOrNull()?.orderId,
                billingResult.responseCode,
                billingResult.debugMessage
            )
        }
        when (billingResult.responseCode) {
            // USER_CANCELED
            1 -> {
                // A user cancel reaches the listener with Play's own code 1, unlike the generic
                // failures, which also keep Play's code but go through reportPurchaseError.
                IapPayNotifier.notifyFailed(
                    payListener, currentProductType, currentProductId,
                    billingResult.responseCode, billingResult.debugMessage
                )
            }

            // OK
            0 -> {
                // An OK result with a null list ends without any listener callback.
                if (purchases == null) return
                // An OK result with an empty list is treated as error 6 and sent to both
                // onSubsFailed and onPurchaseError, because the product type is not checked here.
                if (purchases.size == 0) {
                    payListener?.run {
                        onSubsFailed(6,
                            "purchases size is zero",
                            currentProductId
                        )
                    }
                    payListener?.onPurchaseError(
                        6,
                        "purchases size is zero",
                        currentProductId
                    )
                    PurchaseReport.reportPurchaseResult(
                        application,
                        currentProductType,
                        currentProductId,
                        purchases.firstOrNull()?.purchaseToken,
                        purchases.firstOrNull()?.orderId,
                        billingResult.responseCode,
                        "purchases size is 0"
                    )
                    return
                }
                for (purchase in purchases) {
                    // Purchases whose package differs from this app are skipped without any
                    // callback.
                    if (purchase.packageName == application.packageName) {
                        // The type comes from the last launch rather than from the purchase, so it
                        // must match the product that opened the sheet.
                        if (currentProductType == "inapp") {
                            handleInappPurchase(purchase, PurchaseTypes.NEW)
                        } else {
                            handleSubsPurchase(purchase, PurchaseTypes.NEW)
                        }
                    }
                }
            }

            -3 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "SERVICE_TIMEOUT",
                    "Google Play error.please try again"
                )
            }

            -2 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "FEATURE_NOT_SUPPORTED",
                    "Please upgrade Google Play and try again"
                )
            }

            -1 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "SERVICE_DISCONNECTED",
                    "Google Play error.please try again"
                )
            }

            2 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "SERVICE_UNAVAILABLE",
                    "Network unavailable! Please check your network and try again"
                )
            }

            3 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "BILLING_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            4 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "ITEM_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            5 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "DEVELOPER_ERROR",
                    "Please upgrade APP and try again"
                )
            }

            // ITEM_ALREADY_OWNED
            7 -> {
                // Code 7 means the item is already owned. With no purchase list to act on, this is
                // a plain failure.
                if (purchases == null || purchases.size == 0) {
                    IapPayNotifier.notifyFailed(
                        payListener, currentProductType, currentProductId, billingResult.responseCode,
                        billingResult.debugMessage
                    )
                    return
                }
                // The owned purchase is finished as OLD, so an unconsumed one-time product is
                // consumed and an unacknowledged subscription is acknowledged instead of the flow
                // failing.
                for (purchase in purchases) {
                    if (purchase.packageName == application.packageName) {
                        if (currentProductType == "inapp") {
                            handleInappPurchase(purchase, PurchaseTypes.OLD)
                        } else {
                            handleSubsPurchase(purchase, PurchaseTypes.OLD)
                        }
                    }
                }
            }

            8 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "ITEM_NOT_OWNED",
                    "Google Play error.please try again"
                )
            }

            6 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    "ERROR",
                    "Google Play error.please try again"
                )
            }

            else -> {

            }
        }

    }

    /**
     * Only PURCHASED one-time purchases move on. Details are fetched for the purchase's first
     * product id, and onOneTimeProductDetails then consumes it. A pending purchase only produces
     * an error 6 for the listener, while any other state also files a result report. Every branch
     * reads purchase.products.first(), which expects the purchase to name at least one product.
     */
    private fun handleInappPurchase(purchase: Purchase, purchaseType: String) {
        when (purchase.purchaseState) {
            // PURCHASED
            1 -> {
                PurchaseReport.reportPurchase(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.purchaseToken,
                    purchase.orderId,
                    purchaseType
                )
                // Details are fetched because the consume response, the listener and
                // IapVipStatusHelper all take ProductDetails, not only the purchase.
                querySingleProductDetails(
                    purchase.products.first(), "inapp"
                ) { billingResult, productDetailsList ->
                    onOneTimeProductDetails(purchase, purchaseType, billingResult, productDetailsList)
                }
            }

            // PENDING
            2 -> {
                payListener?.onPurchaseError(
                    6, "purchase state is pending",
                    purchase.products.first()
                )
            }

            else -> {
                payListener?.onPurchaseError(
                    6,
                    "purchase state is " + purchase.purchaseState,
                    purchase.products.first()
                )
                PurchaseReport.reportPurchaseResult(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.purchaseToken,
                    purchase.orderId,
                    0,
                    "purchase state is " + purchase.purchaseState
                )
            }
        }
    }

    /**
     * Picks the details entry whose productId matches from a details query. It returns null and
     * notifies the listener with error 6 when the list is null or empty, when the code is not 0,
     * or when no entry matches; Play's message is passed along, but Play's code is replaced by 6.
     * Example: a query for "a" that returns details only for "b" gives null and one failure
     * callback.
     */
    private fun findProductDetails(
        billingResult: BillingResult, productDetailsList: List<ProductDetails>?, productId: String,
        productType: String
    ): ProductDetails? {
        val responseCode: Int = billingResult.responseCode
        val message: String = billingResult.debugMessage
        // The empty check runs first, so an empty list with a non-OK code is still reported as 6.
        if (productDetailsList.isNullOrEmpty()) {
            IapPayNotifier.notifyFailed(
                payListener, productType, productId, 6, message
            )
            return null
        }
        if (responseCode == 0) {
            val productDetails: ProductDetails? =
                productDetailsList.firstOrNull { it.productId == productId }
            if (productDetails != null) {
                return productDetails
            } else {
                IapPayNotifier.notifyFailed(
                    payListener, productType, productId, 6, message
                )
            }
        } else {
            IapPayNotifier.notifyFailed(
                payListener, productType, productId, 6, message
            )
        }
        return null
    }

    /**
     * Called from the details query callback. It switches to the main thread before consuming, and
     * ends quietly after the failure callback if no matching details are found.
     */
    private fun onOneTimeProductDetails(
        purchase: Purchase,
        purchaseType: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val productId = purchase.products.first()
        val productDetails = findProductDetails(
            billingResult, productDetailsList,
            productId, "inapp"
        ) ?: return
        scope.launch(Dispatchers.Main) {
            consumeOneTimePurchase(purchase, productDetails, purchaseType)
        }
    }

    /**
     * Consuming clears ownership on Play's side so the same one-time product can be bought again.
     * The reward depends on the consume result, handled in onConsumeResponse, not on this call.
     */
    private fun consumeOneTimePurchase(
        purchase: Purchase,
        productDetails: ProductDetails,
        purchaseType: String
    ) {
        PurchaseReport.reportConsumePurchase(
            application,
            currentProductType,
            currentProductId,
            purchase.purchaseToken,
            purchase.orderId,
            purchaseType
        )
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        // Nothing happens when billingClient is null, so the purchase stays unconsumed until it is
        // seen again by a later replay.
        billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            onConsumeResponse(productDetails, purchase, purchaseType, billingResult, purchaseToken)
        }
    }

    /**
     * After a successful consume, the listener is told about the purchase; with no listener,
     * IapVipStatusHelper grants it directly, and the purchase is then reported. A failed consume
     * sends error 6 with Play's message to onPurchaseError and reports the real response code.
     */
    private fun onConsumeResponse(
        productDetails: ProductDetails, purchase: Purchase,
        purchaseType: String, billingResult: BillingResult, purchaseToken: String
    ) {
        scope.launch(Dispatchers.Main) {
            if (billingResult.responseCode == 0) {
                if (payListener != null) {
                    IapPayNotifier.notifyProductPurchased(
                        payListener, productDetails, purchase, purchaseType
                    )
                } else {
                    IapVipStatusHelper.grant(
                        purchase, productDetails, purchaseType,
                        "inapp"
                    )
                }
                PurchaseReport.reportProductPurchase(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.purchaseToken,
                    purchase.orderId,
                    purchaseType
                )
            } else {
                payListener?.onPurchaseError(
                    6, billingResult.debugMessage,
                    purchase.products.first()
                )
                PurchaseReport.reportPurchaseWithError(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.purchaseToken,
                    purchase.orderId,
                    billingResult.responseCode,
                    billingResult.debugMessage,
                    purchaseType
                )
            }
        }
    }

    /**
     * Handles one subscription purchase. An acknowledged purchase is granted again only when an
     * earlier acknowledgement left JSON in the cache; it then fetches details and reports a
     * renewal. Without that entry, onSubsError is called with true. An unacknowledged PURCHASED
     * purchase goes to acknowledgePurchase, and a pending one is reported and fails with error 6.
     */
    private fun handleSubsPurchase(purchase: Purchase, purchaseType: String) {
        if (purchase.isAcknowledged) {
            // Set once the acknowledgement of a subscription has succeeded
            val requestStr =
                YoloCache.getString(
                    "sp_iap_notify_status",
                    ""
                )
            // Only the presence of the cached entry is checked; its content is not compared with
            // this purchase's product.
            if (requestStr.isNotEmpty()) {
                querySingleProductDetails(
                    purchase.products[0], "subs"
                ) { detailsResult, productDetailsList ->
                    if (productDetailsList.isNotEmpty()) {
                        val productDetails = productDetailsList[0]
                        // With no listener registered, IapVipStatusHelper grants access itself.
                        if (payListener != null) {
                            IapPayNotifier.notifyPurchaseCompleted(
                                payListener, detailsResult, purchase,
                                productDetails, purchaseType
                            )
                        } else {
                            IapVipStatusHelper.grant(
                                purchase, productDetails, purchaseType,
                                "subs"
                            )
                        }
                        PurchaseReport.reportRenewPurchase(
                            application,
                            currentProductType,
                            currentProductId,
                            purchase.purchaseToken,
                            purchase.orderId,
                            purchaseType
                        )
                    } else {
                        payListener?.run {
                            onSubsFailed(6,
                                detailsResult?.debugMessage,
                                currentProductId
                            )
                        }
                    }
                }
            } else {
                payListener?.onSubsError(
                    6,
                    "purchase has been acknowledged",
                    purchase.products.first(),
                    true
                )
                PurchaseReport.reportPurchaseResult(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.purchaseToken,
                    purchase.orderId,
                    0,
                    "purchase has been acknowledged"
                )
            }
        } else {
            // Only unacknowledged purchases reach this state check.
            when (purchase.purchaseState) {
                // PURCHASED
                1 -> {
                    PurchaseReport.reportPurchase(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        purchaseType
                    )
                    acknowledgePurchase(purchase, purchaseType)
                }

                // PENDING
                2 -> {
                    PurchaseReport.reportPurchaseAlt(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        purchaseType
                    )
                    // The pending case goes to onPurchaseError, not to the subscription callbacks.
                    payListener?.onPurchaseError(
                        6, "purchase state is pending",
                        purchase.products.first()
                    )
                }

                else -> {
                    // A state other than PURCHASED or PENDING ends the flow with error 6 and a
                    // report containing the raw state value.
                    payListener?.run {
                        onSubsFailed(6, "purchase state is not " +
                                    "Purchase.PurchaseState.PURCHASED", purchase.products.first()
                        )
                    }
                    PurchaseReport.reportPurchaseResult(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        0,
                        "purchase state is " + purchase.purchaseState
                    )
                }
            }
        }
    }

    /**
     * Acknowledges a new or replayed subscription and files a subscription report first. On
     * success, the purchase JSON is cached, then details are fetched and the listener or
     * IapVipStatusHelper grants access. On failure, it starts another acknowledgement right away
     * and reports the error, so each failed attempt files its own pair of reports.
     */
    private fun acknowledgePurchase(purchase: Purchase, purchaseType: String) {
        PurchaseReport.reportSubscriptionPurchase(
            application,
            currentProductType,
            currentProductId,
            purchase.purchaseToken,
            purchase.orderId,
            purchaseType
        )
        acknowledgeAsync(purchase) { billingResult ->
            scope.launch(Dispatchers.Main) {
                if (billingResult.responseCode == 0) {
                    // Stored before access is granted, so that a later replay of this
                    // now-acknowledged purchase still finds the entry and grants access through
                    // handleSubsPurchase.
                    YoloCache.put(
                        "sp_iap_notify_status",
                        purchase.originalJson
                    )
                    // Details are fetched for the purchase's first product id; an empty result
                    // ends in onSubsFailed with Play's message.
                    querySingleProductDetails(
                        purchase.products.first(), "subs"
                    ) { detailsResult, productDetailsList ->
                        if (productDetailsList.isNotEmpty()) {
                            val productDetails = productDetailsList.first()
                            if (payListener != null) {
                                IapPayNotifier.notifyPurchaseCompleted(
                                    payListener, detailsResult, purchase,
                                    productDetails, purchaseType
                                )
                            } else {
                                IapVipStatusHelper.grant(
                                    purchase, productDetails, purchaseType,
                                    "subs"
                                )
                            }
                            PurchaseReport.reportRenewPurchase(
                                application,
                                currentProductType,
                                currentProductId,
                                purchase.purchaseToken,
                                purchase.orderId,
                                purchaseType
                            )
                        } else {
                            payListener?.run {
                                onSubsFailed(6, detailsResult?.debugMessage, currentProductId
                                )
                            }
                        }
                    }
                } else {
                    // Retry the acknowledgement
                    acknowledgePurchase(purchase, purchaseType)
                    PurchaseReport.reportGooglePayError(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.purchaseToken,
                        purchase.orderId,
                        billingResult.responseCode,
                        billingResult.debugMessage,
                        purchaseType
                    )
                }
            }
        }
    }

    /**
     * Nothing happens when billingClient is null, and the listener is then never called.
     */
    private fun acknowledgeAsync(
        purchase: Purchase, listener: AcknowledgePurchaseResponseListener
    ) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()
        billingClient?.acknowledgePurchase(acknowledgePurchaseParams, listener)
    }

    /**
     * Files an open report for the type, then replays the owned purchases of that type.
     */
    private fun queryPurchases(productType: String) {
        PurchaseReport.reportPurchaseOpen(application, productType)
        queryPurchasesAsync(productType) { billingResult, list ->
            handleQueryPurchases(productType, billingResult, list)
        }
    }

    /**
     * A failed query is reported, and nothing is replayed. Every returned purchase is replayed as
     * OLD, without the package check that Play sheet results go through.
     */
    private fun handleQueryPurchases(
        productType: String,
        billingResult: BillingResult,
        list: List<Purchase>
    ) {
        if (billingResult.responseCode != 0) {
            PurchaseReport.reportLegacyError(
                application, billingResult.responseCode,
                billingResult.debugMessage, productType
            )
            return
        }

        if (list.size > 0) {
            for (purchase in list) {
                if (productType == "inapp") {
                    handleInappPurchase(purchase, PurchaseTypes.OLD)
                } else {
                    handleSubsPurchase(purchase, PurchaseTypes.OLD)
                }
            }
        } else {
            // An empty list is reported as an open with nothing to replay.
            PurchaseReport.reportLegacyOpen(application, productType)
        }
    }

    /**
     * Stores the Application, loads config and creates the client once; repeated calls reuse the
     * existing client. When the client is already connected, owned purchases are replayed at once.
     * Otherwise the connection is started, and purchases are replayed only after setup returns 0.
     */
    fun init(application: Application, isUser: Boolean) {
        this.application = application
        IapConfigHolder.loadConfig(application)
        // The library requires enablePendingPurchases before build; without it, building the
        // client fails.
        billingClient = billingClient ?: BillingClient.newBuilder(application)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases().build()
        if (IapConfigHolder.currentConfig().enableAppsFlyer) {
            AppsFlyerHelper.start(application)
        }
        // The early return skips refreshConfig, so purchase config is refreshed only on calls that
        // start a connection.
        if (billingClient?.isReady == true) {
            initPurchases(application)
            return
        }
        withBillingClient(isUser) { billingResult ->
            if (billingResult.responseCode != 0) {
                return@withBillingClient
            }
            initPurchases(application)
        }
        // Runs right after the connection is started, without waiting for setup to finish.
        PurchaseConfigManager.refreshConfig(application)
    }

    /**
     * Each call starts a new connection attempt with a fresh state listener.
     */
    private fun withBillingClient(isInit: Boolean, function: (billingResult: BillingResult) -> Unit) {
        billingClient?.startConnection(billingClientStateListener(function))
    }

    /**
     * Reports the setup outcome and then hands every result, success or not, to the caller's
     * callback, which decides whether to go on. The disconnect callback only sets
     * billingConnecting, so no pending action is retried there.
     */
    private fun billingClientStateListener(function: (billingResult: BillingResult) -> Unit) = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            billingConnecting = false
            if (billingResult.responseCode == 0) {
                PurchaseReport.reportLegacyCancelError(
                    application, billingResult.responseCode, billingResult.debugMessage
                )
            } else {
                PurchaseReport.reportLegacyFailure(
                    application, billingResult.responseCode, billingResult.debugMessage
                )
            }
            function.invoke(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            billingConnecting = true
        }
    }

    /**
     * Queries details for several ids of one type in a single request. Before init, nothing is
     * sent and the listener is never called.
     */
    fun queryProductDetails(
        type: String,
        idList: List<String>,
        listener: ProductDetailsResponseListener
    ) {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()

        for (product in idList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder().setProductId(product).setProductType(type)
                    .build())
        }

        billingClient?.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(productList).build(),
            listener)
    }

    /**
     * True only after init and a finished connection.
     */
    fun isReady() = billingClient?.isReady == true

    /**
     * The newest listener becomes the active one. Adding the same listener twice puts it in the
     * list twice.
     */
    fun addListener(listener: IapPayListener) {
        payListeners.add(listener)
        payListener = listener
    }

    /**
     * Returns without calling the listener when a client exists but is not connected; with no
     * client, the query is skipped as well. Non-OK results never reach the listener, because
     * queryPurchasesCallback sends them to onSubsFailed of the active pay listener whatever the
     * product type.
     */
    fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        billingClient?.run {
            if (!this.isReady) {
                return
            }
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(params) { billingResult, list ->
            queryPurchasesCallback(listener, billingResult, list)
        }
    }

    /**
     * Has the same readiness guard as queryPurchasesAsync, but results go straight to the
     * listener, failures included.
     */
    fun queryPurchaseHistory(productType: String, listener: PurchaseHistoryResponseListener) {
        billingClient?.run {
            if (!this.isReady) {
                return
            }
        }
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchaseHistoryAsync(params, listener)
    }

    /**
     * Queries one id of one type. A blank id returns without calling the listener, so a caller
     * waiting on it gets no answer.
     */
    fun querySingleProductDetails(
        productId: String,
        productType: String,
        listener: ProductDetailsResponseListener
    ) {
        if (productId.isBlank()) {
            return
        }

        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(productType)
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productList)

        billingClient?.queryProductDetailsAsync(params.build(), listener)
    }

    /**
     * Entry point for buying. With no client yet, it initializes and reports onConnectFailed
     * instead of buying, so the caller has to try again later. With a client that is not
     * connected, it connects and buys only if setup returns 0; a connected client buys at once.
     */
    fun launchPayWrap(activity: Activity, productType: String, productId: String) {
        val client = billingClient

        if (client == null) {
            val application = activity.application
            // init here starts a connection whose success only replays owned purchases; it does
            // not resume this purchase.
            init(application, false)
            payListener?.run {
                onConnectFailed(productType, productId)
            }
            return
        }

        if (!client.isReady) {
            withBillingClient(true) { billingResult ->
                if (billingResult.responseCode == 0) {
                    launchPay(activity, productType, productId)
                } else {
                    payListener?.run {
                        onConnectFailed(productType, productId)
                    }
                }
            }
            return
        }

        launchPay(activity, productType, productId)
    }

    /**
     * Opens Play's subscription page after querying owned subscriptions. A failed or skipped query
     * opens nothing.
     */
    fun openSubscriptionManagement(context: Context) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        queryPurchasesAsync("subs") { billingResult, list ->
            openSubscriptionManagement(browserIntent, context, billingResult, list)
        }
    }

    /**
     * Routes a restore: "subs" restores subscriptions, and any other type restores one-time
     * products. onCompleteUpdate receives true when a purchase has been sent for verification.
     */
    fun onSubscriptionUpdate(onCompleteUpdate: (Boolean) -> Unit, productType: String) {

        if (productType == "subs") {
            restoreSubs(onCompleteUpdate)
        } else {
            restoreInapp(onCompleteUpdate)
        }
    }

    /**
     * Marks whether a purchase came from the Play sheet just now (NEW) or was found already owned
     * (OLD). The string is passed into reports and into grants and listener calls.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PurchaseTypes {
        companion object {
            const val NEW = "new"
            const val OLD = "old"
        }
    }

    /**
     * Receives the owned purchases of the requested type. On success, it looks for the requested
     * product and continues in launchPayWithPurchase. On failure, the listener is told with an
     * empty product id, and an error is reported.
     */
    private fun onLaunchPayResult(productId: String, activity: Activity, productType: String, billingResult: BillingResult, purchaseList: List<Purchase>) {
        scope.launch(Dispatchers.Main) {
            if (billingResult.responseCode == 0) {
                val purchase = findPurchase(purchaseList, productId)
                launchPayWithPurchase(activity, productType, productId, purchase)
            } else {
                IapPayNotifier.notifyFailed(
                    payListener, productType, "", billingResult.responseCode,
                    billingResult.debugMessage
                )
                PurchaseReport.reportLegacyError(
                    application, billingResult.responseCode,
                    billingResult.debugMessage, productType
                )
            }
        }
    }

    /**
     * Compares only the first product of each purchase and returns the first match, or null for a
     * null list or when nothing matches.
     */
    private fun findPurchase(purchases: List<Purchase>?, productId: String): Purchase? {
        purchases?.run {
            for (purchase in this) {
                if (purchase.products[0] == productId) {
                    return purchase
                }
            }
        }

        return null
    }

    /**
     * onCompleteUpdate is called only when the query succeeds; a failed query goes to onSubsFailed
     * instead.
     */
    fun restoreSubs(onCompleteUpdate: (Boolean) -> Unit) {
        queryPurchasesAsync("subs") { billingResult, purchaseList ->
            onSubsForRestore(onCompleteUpdate, billingResult, purchaseList)
        }
    }

    fun restoreInapp(onCompleteUpdate: (Boolean) -> Unit) {
        queryPurchasesAsync("inapp") { billingResult, purchaseList ->
            queryInappForRestore(onCompleteUpdate, billingResult, purchaseList)
        }
    }

    /**
     * Queries owned purchases before any new purchase, so an owned product is handled instead of
     * bought again. The callback is wrapped in WeakPurchasesResponseListener and captures the
     * Activity.
     */
    private fun launchPay(
        activity: Activity,
        productType: String,
        productId: String
    ) {
        PurchaseReport.reportPurchaseOpen(application, productType)
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient?.queryPurchasesAsync(params, WeakPurchasesResponseListener {
                billingResult, purchases ->
            onLaunchPayResult(productId, activity, productType, billingResult, purchases)
        })
    }

    /**
     * Removes the first equal entry. The active listener falls back to the last remaining entry,
     * which is not always the listener that was active before.
     */
    fun removeListener(listener: IapPayListener) {
        payListeners.remove(listener)
        payListener = if (payListeners.isNotEmpty()) {
            val index = payListeners.size - 1
            payListeners[index]
        } else {
            null
        }
    }

    /**
     * Restores one-time products only when their first product id is listed by
     * PurchaseConfigManager.lifetimeProductIds. Each matching purchase gets its own details query
     * and verification, and each other purchase produces false. A failed query or an empty list
     * produces a single false.
     */
    private fun queryInappForRestore(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: BillingResult?,
        purchaseList: List<Purchase>
    ) {
        if (billingResult?.responseCode == 0) {
            if (purchaseList.isNotEmpty()) {
                for (purchase in purchaseList) {
                    if (PurchaseConfigManager.lifetimeProductIds()
                            .contains(purchase.products[0])
                    ) {
                        querySingleProductDetails(
                            purchase.products[0], "inapp"
                        ) { detailsResult, productDetailsList ->
                            verifyInappForRestore(
                                purchase, onCompleteUpdate, detailsResult,
                                productDetailsList
                            )
                        }
                    } else {
                        onCompleteUpdate(false)
                    }
                }
            } else {
                // Don't buy related products
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Verifies only PURCHASED purchases whose details carry one-time offer details. The request
     * carries the first product id, the token, the formatted price, the order id and the flag 1,
     * and true is reported once verifyRestored returns.
     */
    private fun verifyInappForRestore(
        purchase: Purchase, onCompleteUpdate: (Boolean) -> Unit,
        billingResult: BillingResult?, detailsList: List<ProductDetails>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            // State 1 is PURCHASED; any other state gives false.
            if (purchase.purchaseState == 1) {
                if (productDetails.oneTimePurchaseOfferDetails != null) {
                    val inAppVerifyRequest = VerifySubRequest(
                        purchase.products[0],
                        purchase.purchaseToken,
                        productDetails.oneTimePurchaseOfferDetails!!.formattedPrice,
                        purchase.orderId,
                        1
                    )
                    IapVipStatusHelper.verifyRestored(
                        application, inAppVerifyRequest, productDetails,
                        "inapp"
                    )
                    onCompleteUpdate(true)
                }

            } else {
                onCompleteUpdate(false)
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * A single owned subscription links to its own management page, with product and package
     * filled into the query string. Zero or several subscriptions open the general subscriptions
     * list.
     */
    private fun openSubscriptionManagement(intent: Intent, context: Context, billingResult: BillingResult, purchases: List<Purchase>) {
        if (purchases.size == 1) {
            intent.data = Uri.parse(
                String.format("https://play.google.com/store/account/subscriptions?product=%s&package=%s",
                    purchases[0].products[0], context.packageName))
        } else {
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        }
        context.startActivity(intent)
    }

    /**
     * Only OK results reach the caller's listener; failures go to onSubsFailed with error 6 and
     * Play's message.
     */
    private fun queryPurchasesCallback(
        listener: PurchasesResponseListener,
        billingResult: BillingResult,
        list: List<Purchase>
    ) {
        if (billingResult.responseCode == 0) {
            listener.onQueryPurchasesResponse(billingResult, list)
        } else {
            payListener?.run {
                onSubsFailed(6, billingResult.debugMessage
                )
            }
        }
    }

    /**
     * Tells the listener the flow is ready and sets currentProductId and currentProductType, which
     * onPurchasesUpdated later relies on. An already owned product is finished as OLD and no sheet
     * opens; otherwise details are fetched for the sheet.
     */
    private fun launchPayWithPurchase(activity: Activity, productType: String, productId: String, purchase: Purchase?) {
        if (productType == "subs") {
            IapPayNotifier.notifyReady(payListener)
        } else {
            IapPayNotifier.notifyReady(payListener)
        }
        currentProductId = productId
        currentProductType = productType

        purchase?.run {
            if (productType == "inapp") {
                handleInappPurchase(purchase, PurchaseTypes.OLD)
            } else {
                handleSubsPurchase(purchase, PurchaseTypes.OLD)
            }
            return
        }
        PurchaseReport.reportLegacyOpen(application, productType)
        PurchaseReport.reportLegacyProductId(
            application, productType,
            productId
        )
        querySingleProductDetails(productId, productType) { billingResult, productDetailsList ->
            onProductDetailsForPay(productType, productId, activity, billingResult, productDetailsList)
        }
    }

    /**
     * Reports the details query outcome, then calls findProductDetails. A match opens the sheet;
     * no match gives the listener both the failure from findProductDetails and onConnectFailed.
     */
    private fun onProductDetailsForPay(
        productType: String,
        productId: String,
        activity: Activity,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        if (billingResult.responseCode == 0) {
            // onQueryProductDetailsResponse
            PurchaseReport.reportLegacyProduct(
                application,
                productType,
                productId
            )
        } else {
            PurchaseReport.reportLegacyRestoreError(
                application, productType, productId,
                billingResult.responseCode, billingResult.debugMessage
            )
        }
        val productDetails =
            findProductDetails(billingResult, productDetailsList, productId, productType)

        if (productDetails != null) {
            PurchaseReport.reportLegacyNotice(
                application,
                productType,
                productId
            )
            launchBilling(activity, productType, productDetails)
        } else {
            payListener?.onConnectFailed(productType, productId)
        }
    }

    /**
     * Restores from the first owned subscription only, and ignores the rest. billingResult is not
     * checked because queryPurchasesAsync passes only OK results here.
     */
    private fun onSubsForRestore(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: BillingResult?,
        purchaseList: List<Purchase>
    ) {
        if (purchaseList.isNotEmpty()) {
            val purchase = purchaseList[0]
            querySingleProductDetails(
                purchase.products[0], "subs"
            ) { detailsResult, productDetailsList ->
                verifySubscriptionForRestore(
                    purchase, onCompleteUpdate, detailsResult,
                    productDetailsList
                )
            }
        } else {
            onCompleteUpdate(false)
        }
    }

    /**
     * Verifies a subscription for restore when details exist. A PURCHASED purchase that is not yet
     * acknowledged gives false, because such purchases are granted through the acknowledgement
     * path in handleSubsPurchase.
     */
    private fun verifySubscriptionForRestore(
        purchase: Purchase,
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: BillingResult?,
        detailsList: List<ProductDetails>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            if (purchase.purchaseState == 1 && !purchase.isAcknowledged
            ) {
                onCompleteUpdate(false)
            } else {
                if (productDetails.subscriptionOfferDetails != null) {
                    // The price comes from the first pricing phase of the first offer. The last
                    // argument is 0 here, whereas verifyInappForRestore passes 1 for one-time
                    // products.
                    val subVerifyRequest = VerifySubRequest(
                        purchase.products[0],
                        purchase.purchaseToken,
                        productDetails.subscriptionOfferDetails!!.get(0)
                            .pricingPhases.pricingPhaseList
                            .get(0).formattedPrice,
                        purchase.orderId,
                        0
                    )
                    IapVipStatusHelper.verifyRestored(
                        application, subVerifyRequest, productDetails,
                        "subs"
                    )
                    // true is reported once verifyRestored returns, without waiting for any
                    // outcome it may deliver later.
                    onCompleteUpdate(true)
                } else {
                    onCompleteUpdate(false)
                }
            }
        } else {
            onCompleteUpdate(false)
        }
    }
}
