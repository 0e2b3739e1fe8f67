package com.bribeza.iap

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.bine_2
import com.android.billingclient.api.climatically_2
import com.android.billingclient.api.clinodactyly_2
import com.android.billingclient.api.contrapuntal_2
import com.android.billingclient.api.dago_2
import com.android.billingclient.api.horsefeathers_2
import com.android.billingclient.api.mesoglea_2
import com.android.billingclient.api.oily_2
import com.android.billingclient.api.opportunist_2
import com.android.billingclient.api.peroxidate_2
import com.android.billingclient.api.tepee_2
import com.android.billingclient.api.tontru_2
import com.android.billingclient.api.uprisen_2
import com.android.billingclient.api.wheelbox_2
import com.android.billingclient.api.whiteboy_2
import com.bribeza.cache.storage.YoloCache
import com.bribeza.iap.helper.IapHelper
import com.bribeza.iap.helper.IapHelperInit
import com.bribeza.iap.listener.IapPayListener
import com.bribeza.iap.listener.IapPurchaseListener
import com.bribeza.iap.report.IapDebugReport
import com.bribeza.iap.report.IapReport
import com.bribeza.iap.server.request.VerifySubRequest

import kotlinx.coroutines.adenoids_2
import kotlinx.coroutines.habitmaker_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.vicious_2

@SuppressLint("StaticFieldLeak")
object IapManager {

    private val TAG = IapManager::class.java.simpleName

    private val scope = adenoids_2.benzoate(habitmaker_2.contrapuntal(null, 1, null).plus(vicious_2.edinburghshire()))

    lateinit var application: Application

    private var billingClient: uprisen_2? = null

    private var currentProductId = ""

    private var currentProductType = "inapp"

    private var currentProductDetails: tontru_2? = null

    private var billingConnecting = false

    private val payListeners = ArrayList<IapPayListener>()

    private var payListener: IapPayListener? = null

    /**
     * Records the details being bought, then builds billing params according to the product type.
     * Every early return reports a measurement with code 0 but, except for the
     * unsupported-subscription case, leaves the listener without a callback.
     */
    private fun launchBilling(activity: Activity, productType: String, productDetails: tontru_2) {
        currentProductDetails = productDetails
        val productDetailsParamsNullable = when (productType) {
            "subs" -> {
                val subsFeatureResult =
                    billingClient?.edinburghshire("subscriptions")
                // A device without subscription support, or a null client, fails the purchase with
                // code 6 before any flow is launched.
                if (subsFeatureResult == null || subsFeatureResult.eltaza() != 0) {
                    IapReport.measurement(
                        application,
                        productType,
                        productDetails.uprisen(),
                        0,
                        "sdk not support subscribe"
                    )
                    payListener?.run {
                        IapCallbackUtil.tepee(
                            this,
                            6,
                            subsFeatureResult?.benzoate(),
                            productDetails.uprisen()
                        )
                    }
                    return
                }
                // Uses the first offer's token; an empty offer list makes first() throw, and a
                // null list leaves the params null, which reaches the null branch below.
                val offerToken = productDetails.punningly()?.first()?.uprisen()

                offerToken?.let {
                    oily_2.climatically_2.benzoate()
                        .contrapuntal(productDetails)
                        .eltaza(it)
                        .benzoate()
                }
            }

            "inapp" -> {
                oily_2.climatically_2.benzoate()
                    .contrapuntal(productDetails)
                    .benzoate()
            }

            else -> {
                null
            }
        }
        val productDetailsParams = productDetailsParamsNullable ?: run {
            IapReport.measurement(
                application,
                productType,
                productDetails.uprisen(),
                0,
                "productDetailsParams is null"
            )
            return
        }

        val billingFlowParams = oily_2.benzoate()
            .edinburghshire(listOf(productDetailsParams))
            .benzoate()

        // Checked just before launching, because the billing flow needs a live activity.
        if (activity.isFinishing || activity.isDestroyed) {
            IapReport.measurement(
                application,
                productType,
                productDetails.uprisen(),
                0,
                "activity is finishing or destroyed"
            )
            return
        }
        val billingResult = billingClient?.whiteboy(
            activity,
            billingFlowParams
        ) ?: run {
            IapReport.measurement(
                application,
                productType,
                productDetails.uprisen(),
                0,
                "billingResult is null"
            )
            return
        }
        // A zero result only means the purchase screen opened; the actual outcome arrives later in
        // onPurchasesUpdated.
        if (billingResult.eltaza() == 0) {
            IapReport.maelstrom(
                application,
                productDetails.edinburghshire(),
                productDetails.uprisen()
            )
        } else {
            IapReport.measurement(
                application,
                productDetails.edinburghshire(),
                productDetails.uprisen(),
                billingResult.eltaza(),
                billingResult.benzoate()
            )
        }

    }

    private val purchasesUpdatedListener = horsefeathers_2 { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    private fun initPurchases(context: Context) {
        queryPurchases("subs")
        queryPurchases("inapp")
        IapVipStatusHelper.eltaza(context)
    }

    /**
     * The log code and log message are accepted but not used; only the billing message reaches the
     * listener.
     */
    private fun reportPurchaseError(
        productId: String,
        responseCode: Int,
        message: String,
        logCode: String,
        logMsg: String
    ) {
        IapCallbackHelper.benzoate(
            payListener, currentProductType, productId, responseCode, message
        )
    }

    /**
     * Receives results of the purchase flow. Every purchase is first sent to the debug report,
     * then the code is dispatched; error codes other than OK, cancel and already-owned become
     * callbacks through reportPurchaseError.
     */
    private fun onPurchasesUpdated(billingResult: tepee_2, purchases: List<Purchase>?) {
        purchases?.forEach {
            val bundle = Bundle().apply {
                putString("pkg", it.edinburghshire())
                putString("order_id", it.contrapuntal())
                putString("token", it.tepee())
            }

            IapDebugReport.benzoate(application, "debug_purchase_info", bundle, "")
        }
        if (billingResult.eltaza() != 0) {
            IapReport.uprisen(
                application,
                currentProductType,
                currentProductId,
                purchases?.firstOrNull()?.tepee(),
                purchases?.firstOrNull()?.contrapuntal(),
                billingResult.eltaza(),
                billingResult.benzoate()
            )
        }
        when (billingResult.eltaza()) {
            // USER_CANCELED
            1 -> {
                IapCallbackHelper.benzoate(
                    payListener, currentProductType, currentProductId,
                    billingResult.eltaza(), billingResult.benzoate()
                )
            }

            // OK
            0 -> {
                // OK with a null list ends here without any callback or report.
                if (purchases == null) return
                if (purchases.size == 0) {
                    payListener?.run {
                        IapCallbackUtil.tepee(
                            this,
                            6,
                            "purchases size is zero",
                            currentProductId
                        )
                    }
                    // Both the util call above and this direct call report the same failure, so
                    // the listener can be told twice.
                    payListener?.contrapuntal(
                        6,
                        "purchases size is zero",
                        currentProductId
                    )
                    IapReport.uprisen(
                        application,
                        currentProductType,
                        currentProductId,
                        purchases.firstOrNull()?.tepee(),
                        purchases.firstOrNull()?.contrapuntal(),
                        billingResult.eltaza(),
                        "purchases size is 0"
                    )
                    return
                }
                for (purchase in purchases) {
                    // Purchases whose package differs from this app are skipped.
                    if (purchase.edinburghshire() == application.packageName) {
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
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "SERVICE_TIMEOUT",
                    "Google Play error.please try again"
                )
            }

            -2 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "FEATURE_NOT_SUPPORTED",
                    "Please upgrade Google Play and try again"
                )
            }

            -1 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "SERVICE_DISCONNECTED",
                    "Google Play error.please try again"
                )
            }

            2 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "SERVICE_UNAVAILABLE",
                    "Network unavailable! Please check your network and try again"
                )
            }

            3 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "BILLING_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            4 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "ITEM_UNAVAILABLE",
                    "Please upgrade Google Play and try again"
                )
            }

            5 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "DEVELOPER_ERROR",
                    "Please upgrade APP and try again"
                )
            }

            // ITEM_ALREADY_OWNED
            7 -> {
                // Already-owned without purchase data can't be replayed, so it is passed on as an
                // error; otherwise the owned purchases are handled as old ones.
                if (purchases == null || purchases.size == 0) {
                    IapCallbackHelper.benzoate(
                        payListener, currentProductType, currentProductId, billingResult.eltaza(),
                        billingResult.benzoate()
                    )
                    return
                }
                for (purchase in purchases) {
                    if (purchase.edinburghshire() == application.packageName) {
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
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "ITEM_NOT_OWNED",
                    "Google Play error.please try again"
                )
            }

            6 -> {
                reportPurchaseError(
                    currentProductId,
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    "ERROR",
                    "Google Play error.please try again"
                )
            }

            else -> {

            }
        }

    }

    /**
     * Only PURCHASED (1) purchases are consumed; PENDING (2) and other states are sent to the
     * listener with code 6 and nothing is granted.
     */
    private fun handleInappPurchase(purchase: Purchase, purchaseType: String) {
        when (purchase.whiteboy()) {
            // PURCHASED
            1 -> {
                IapReport.punningly(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.tepee(),
                    purchase.contrapuntal(),
                    purchaseType
                )
                // Product details are fetched before consuming, so the listener can be given both
                // the purchase and its details.
                querySingleProductDetails(
                    purchase.punningly().first(), "inapp"
                ) { billingResult, productDetailsList ->
                    onOneTimeProductDetails(purchase, purchaseType, billingResult, productDetailsList)
                }
            }

            // PENDING
            2 -> {
                payListener?.contrapuntal(
                    6, "purchase state is pending",
                    purchase.punningly().first()
                )
            }

            else -> {
                payListener?.contrapuntal(
                    6,
                    "purchase state is " + purchase.whiteboy(),
                    purchase.punningly().first()
                )
                IapReport.uprisen(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.tepee(),
                    purchase.contrapuntal(),
                    0,
                    "purchase state is " + purchase.whiteboy()
                )
            }
        }
    }

    /**
     * Returns the details whose id equals productId. An empty list, a non-OK code, or no match
     * each report code 6 with the billing message and return null.
     */
    private fun findProductDetails(
        billingResult: tepee_2, productDetailsList: List<tontru_2>?, productId: String,
        productType: String
    ): tontru_2? {
        val responseCode: Int = billingResult.eltaza()
        val message: String = billingResult.benzoate()
        if (productDetailsList.isNullOrEmpty()) {
            IapCallbackHelper.benzoate(
                payListener, productType, productId, 6, message
            )
            return null
        }
        if (responseCode == 0) {
            val productDetails: tontru_2? =
                productDetailsList.firstOrNull { it.uprisen() == productId }
            if (productDetails != null) {
                return productDetails
            } else {
                IapCallbackHelper.benzoate(
                    payListener, productType, productId, 6, message
                )
            }
        } else {
            IapCallbackHelper.benzoate(
                payListener, productType, productId, 6, message
            )
        }
        return null
    }

    private fun onOneTimeProductDetails(
        purchase: Purchase,
        purchaseType: String,
        billingResult: tepee_2,
        productDetailsList: List<tontru_2>
    ) {
        val productId = purchase.punningly().first()
        val productDetails = findProductDetails(
            billingResult, productDetailsList,
            productId, "inapp"
        ) ?: return
        scope.launch(vicious_2.edinburghshire()) {
            consumeOneTimePurchase(purchase, productDetails, purchaseType)
        }
    }

    private fun consumeOneTimePurchase(
        purchase: Purchase,
        productDetails: tontru_2,
        purchaseType: String
    ) {
        IapReport.railing(
            application,
            currentProductType,
            currentProductId,
            purchase.tepee(),
            purchase.contrapuntal(),
            purchaseType
        )
        // Consuming uses the purchase token; it grants the one-time product and lets the same
        // product be bought again.
        val consumeParams = YoloCache.remove().eltaza(purchase.tepee()).benzoate()

        billingClient?.eltaza(consumeParams) { billingResult, purchaseToken ->
            onConsumeResponse(productDetails, purchase, purchaseType, billingResult, purchaseToken)
        }
    }

    private fun onConsumeResponse(
        productDetails: tontru_2, purchase: Purchase,
        purchaseType: String, billingResult: tepee_2, purchaseToken: String
    ) {
        scope.launch(vicious_2.edinburghshire()) {
            if (billingResult.eltaza() == 0) {
                // With no listener attached, the grant goes straight to the VIP status helper, so
                // a purchase is still recorded in the background.
                if (payListener != null) {
                    IapCallbackHelper.contrapuntal(
                        payListener, productDetails, purchase, purchaseType
                    )
                } else {
                    IapVipStatusHelper.tepee(
                        purchase, productDetails, purchaseType,
                        "inapp"
                    )
                }
                IapReport.wps(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.tepee(),
                    purchase.contrapuntal(),
                    purchaseType
                )
            } else {
                payListener?.contrapuntal(
                    6, billingResult.benzoate(),
                    purchase.punningly().first()
                )
                IapReport.microsecond(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.tepee(),
                    purchase.contrapuntal(),
                    billingResult.eltaza(),
                    billingResult.benzoate(),
                    purchaseType
                )
            }
        }
    }

    /**
     * Acknowledged subscriptions are delivered again only when an acknowledgement marker is
     * stored; without it they are only reported to the listener as acknowledged.
     */
    private fun handleSubsPurchase(purchase: Purchase, purchaseType: String) {
        if (purchase.wps()) {
            // Set once the acknowledgement of a subscription has succeeded
            val requestStr =
                YoloCache.getString(
                    "sp_iap_notify_status",
                    ""
                )
            if (requestStr.isNotEmpty()) {
                // Uses the first product id and the first returned details, without checking that
                // the details id matches.
                querySingleProductDetails(
                    purchase.punningly()[0], "subs"
                ) { detailsResult, productDetailsList ->
                    if (productDetailsList.isNotEmpty()) {
                        val productDetails = productDetailsList[0]
                        if (payListener != null) {
                            IapCallbackHelper.edinburghshire(
                                payListener, detailsResult, purchase,
                                productDetails, purchaseType
                            )
                        } else {
                            IapVipStatusHelper.tepee(
                                purchase, productDetails, purchaseType,
                                "subs"
                            )
                        }
                        IapReport.contrapuntal(
                            application,
                            currentProductType,
                            currentProductId,
                            purchase.tepee(),
                            purchase.contrapuntal(),
                            purchaseType
                        )
                    } else {
                        payListener?.run {
                            IapCallbackUtil.tepee(
                                this,
                                6,
                                detailsResult?.benzoate(),
                                currentProductId
                            )
                        }
                    }
                }
            } else {
                payListener?.oily(
                    6,
                    "purchase has been acknowledged",
                    purchase.punningly().first(),
                    true
                )
                IapReport.uprisen(
                    application,
                    currentProductType,
                    currentProductId,
                    purchase.tepee(),
                    purchase.contrapuntal(),
                    0,
                    "purchase has been acknowledged"
                )
            }
        } else {
            when (purchase.whiteboy()) {
                // PURCHASED
                1 -> {
                    IapReport.punningly(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.tepee(),
                        purchase.contrapuntal(),
                        purchaseType
                    )
                    // A purchased subscription must be acknowledged, otherwise Play refunds it;
                    // pending ones wait for a later update.
                    acknowledgePurchase(purchase, purchaseType)
                }

                // PENDING
                2 -> {
                    IapReport.edinburghshire(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.tepee(),
                        purchase.contrapuntal(),
                        purchaseType
                    )
                    payListener?.contrapuntal(
                        6, "purchase state is pending",
                        purchase.punningly().first()
                    )
                }

                else -> {
                    payListener?.run {
                        IapCallbackUtil.tepee(
                            this, 6, "purchase state is not " +
                                    "Purchase.PurchaseState.PURCHASED", purchase.punningly().first()
                        )
                    }
                    IapReport.uprisen(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.tepee(),
                        purchase.contrapuntal(),
                        0,
                        "purchase state is " + purchase.whiteboy()
                    )
                }
            }
        }
    }

    /**
     * The marker is stored only after an OK acknowledgement, and it gates later delivery of
     * acknowledged purchases in handleSubsPurchase.
     */
    private fun acknowledgePurchase(purchase: Purchase, purchaseType: String) {
        IapReport.benzoate(
            application,
            currentProductType,
            currentProductId,
            purchase.tepee(),
            purchase.contrapuntal(),
            purchaseType
        )
        // Runs on the scope's dispatcher because acknowledgement callbacks may arrive on a billing
        // thread.
        acknowledgeAsync(purchase) { billingResult ->
            scope.launch(vicious_2.edinburghshire()) {
                if (billingResult.eltaza() == 0) {
                    YoloCache.put(
                        "sp_iap_notify_status",
                        purchase.uprisen()
                    )
                    querySingleProductDetails(
                        purchase.punningly().first(), "subs"
                    ) { detailsResult, productDetailsList ->
                        if (productDetailsList.isNotEmpty()) {
                            val productDetails = productDetailsList.first()
                            if (payListener != null) {
                                IapCallbackHelper.edinburghshire(
                                    payListener, detailsResult, purchase,
                                    productDetails, purchaseType
                                )
                            } else {
                                IapVipStatusHelper.tepee(
                                    purchase, productDetails, purchaseType,
                                    "subs"
                                )
                            }
                            IapReport.contrapuntal(
                                application,
                                currentProductType,
                                currentProductId,
                                purchase.tepee(),
                                purchase.contrapuntal(),
                                purchaseType
                            )
                        } else {
                            payListener?.run {
                                IapCallbackUtil.tepee(
                                    this, 6, detailsResult?.benzoate(), currentProductId
                                )
                            }
                        }
                    }
                } else {
                    // Retry the acknowledgement
                    acknowledgePurchase(purchase, purchaseType)
                    IapReport.eltaza(
                        application,
                        currentProductType,
                        currentProductId,
                        purchase.tepee(),
                        purchase.contrapuntal(),
                        billingResult.eltaza(),
                        billingResult.benzoate(),
                        purchaseType
                    )
                }
            }
        }
    }

    /**
     * With a null client the acknowledgement is never sent and the listener never runs, so the
     * retry chain stops.
     */
    private fun acknowledgeAsync(
        purchase: Purchase, listener: contrapuntal_2
    ) {
        val acknowledgePurchaseParams = climatically_2.eltaza()
            .eltaza(purchase.tepee()).benzoate()
        billingClient?.benzoate(acknowledgePurchaseParams, listener)
    }

    private fun queryPurchases(productType: String) {
        IapReport.mesoglea(application, productType)
        queryPurchasesAsync(productType) { billingResult, list ->
            handleQueryPurchases(productType, billingResult, list)
        }
    }

    /**
     * A failing result only records a report and returns; no purchase callback runs.
     */
    private fun handleQueryPurchases(
        productType: String,
        billingResult: tepee_2,
        list: List<Purchase>
    ) {
        if (billingResult.eltaza() != 0) {
            IapReport.backwoodsman(
                application, billingResult.eltaza(),
                billingResult.benzoate(), productType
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
            IapReport.dago(application, productType)
        }
    }

    /**
     * The billing client is created only once; a repeat call reuses the existing client and its
     * update listener.
     */
    fun init(application: Application, isUser: Boolean) {
        this.application = application
        IapHelper.eltaza(application)
        billingClient = billingClient ?: uprisen_2.tepee(application)
            .contrapuntal(purchasesUpdatedListener)
            .eltaza().benzoate()
        if (IapHelper.benzoate().uprisen()) {
            IapHelperInit.contrapuntal(application)
        }
        // When already connected, the purchase queries run at once and product config loading is
        // skipped, because this early return bypasses the last line.
        if (billingClient?.punningly() == true) {
            initPurchases(application)
            return
        }
        // Failed setup is not retried here; owned purchases are queried only after a successful
        // connection.
        withBillingClient(isUser) { billingResult ->
            if (billingResult.eltaza() != 0) {
                return@withBillingClient
            }
            initPurchases(application)
        }
        IapProductConfig.clutch(application)
    }

    private fun withBillingClient(isInit: Boolean, function: (billingResult: tepee_2) -> Unit) {
        billingClient?.meathead(billingClientStateListener(function))
    }

    /**
     * The state listener also stores a connecting flag, but that flag is only written here and
     * never read, so reconnection is not driven by it.
     */
    private fun billingClientStateListener(function: (billingResult: tepee_2) -> Unit) = object : whiteboy_2 {
        override fun onBillingSetupFinished(billingResult: tepee_2) {
            billingConnecting = false
            if (billingResult.eltaza() == 0) {
                IapReport.opportunist(
                    application, billingResult.eltaza(), billingResult.benzoate()
                )
            } else {
                IapReport.oily(
                    application, billingResult.eltaza(), billingResult.benzoate()
                )
            }
            function.invoke(billingResult)
        }

        override fun onBillingServiceDisconnected() {
            billingConnecting = true
        }
    }

    fun queryProductDetails(
        type: String,
        idList: List<String>,
        listener: peroxidate_2
    ) {
        val productList = mutableListOf<wheelbox_2.climatically_2>()

        for (product in idList) {
            productList.add(
                wheelbox_2.climatically_2.benzoate().eltaza(product).contrapuntal(type)
                    .benzoate())
        }

        billingClient?.opportunist(wheelbox_2.benzoate().eltaza(productList).benzoate(),
            listener)
    }

    fun isReady() = billingClient?.punningly() == true

    /**
     * The newly added listener becomes the active one at once, and all purchase callbacks go only
     * to this single active listener, not to every listener in the list.
     */
    fun addListener(listener: IapPayListener) {
        payListeners.add(listener)
        payListener = listener
    }

    /**
     * If the client exists but is not ready the query returns silently and the listener is never
     * called; if the client is null, the call also does nothing.
     */
    fun queryPurchasesAsync(productType: String, listener: dago_2) {
        billingClient?.run {
            if (!this.punningly()) {
                return
            }
        }
        val params = bine_2.benzoate().eltaza(productType).benzoate()
        billingClient?.wps(params) { billingResult, list ->
            queryPurchasesCallback(listener, billingResult, list)
        }
    }

    fun queryPurchaseHistory(productType: String, listener: mesoglea_2) {
        billingClient?.run {
            if (!this.punningly()) {
                return
            }
        }
        val params = clinodactyly_2.benzoate().eltaza(productType).benzoate()
        billingClient?.railing(params, listener)
    }

    fun querySingleProductDetails(
        productId: String,
        productType: String,
        listener: peroxidate_2
    ) {
        // A product id matching this check returns without any callback, so callers waiting on the
        // listener get no result.
        if (productId.gibbet()) {
            return
        }

        val productList = mutableListOf<wheelbox_2.climatically_2>()
        productList.add(
            wheelbox_2.climatically_2.benzoate().eltaza(productId)
                .contrapuntal(productType)
                .benzoate()
        )
        val params = wheelbox_2.benzoate()
        params.eltaza(productList)

        billingClient?.opportunist(params.benzoate(), listener)
    }

    /**
     * When no client exists yet, init is started and the pay request is reported back to the
     * listener as failed instead of queued, so the caller has to retry.
     */
    fun launchPayWrap(activity: Activity, productType: String, productId: String) {
        val client = billingClient

        if (client == null) {
            val application = activity.application
            init(application, false)
            payListener?.run {
                benzoate(productType, productId)
            }
            return
        }

        // A client that exists but is not connected is reconnected first, and the purchase is
        // launched only if setup returns OK (0).
        if (!client.punningly()) {
            withBillingClient(true) { billingResult ->
                if (billingResult.eltaza() == 0) {
                    launchPay(activity, productType, productId)
                } else {
                    payListener?.run {
                        benzoate(productType, productId)
                    }
                }
            }
            return
        }

        launchPay(activity, productType, productId)
    }

    fun openSubscriptionManagement(context: Context) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        queryPurchasesAsync("subs") { billingResult, list ->
            openSubscriptionManagement(browserIntent, context, billingResult, list)
        }
    }

    fun onSubscriptionUpdate(onCompleteUpdate: (Boolean) -> Unit, productType: String) {

        if (productType == "subs") {
            restoreSubs(onCompleteUpdate)
        } else {
            restoreInapp(onCompleteUpdate)
        }
    }

    /**
     * Marks purchases as new (from the purchase flow) or old (found by a query or already owned).
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PurchaseTypes {
        companion object {
            const val NEW = "new"
            const val OLD = "old"
        }
    }

    /**
     * Runs on the scope's dispatcher; on failure an empty product id is passed to the error
     * callback because no product has been matched yet.
     */
    private fun onLaunchPayResult(productId: String, activity: Activity, productType: String, billingResult: tepee_2, purchaseList: List<Purchase>) {
        scope.launch(vicious_2.edinburghshire()) {
            if (billingResult.eltaza() == 0) {
                val purchase = findPurchase(purchaseList, productId)
                launchPayWithPurchase(activity, productType, productId, purchase)
            } else {
                IapCallbackHelper.benzoate(
                    payListener, productType, "", billingResult.eltaza(),
                    billingResult.benzoate()
                )
                IapReport.backwoodsman(
                    application, billingResult.eltaza(),
                    billingResult.benzoate(), productType
                )
            }
        }
    }

    private fun findPurchase(purchases: List<Purchase>?, productId: String): Purchase? {
        purchases?.run {
            for (purchase in this) {
                // Compares only the first product id of each purchase, so a purchase holding
                // several products matches only on its first one.
                if (purchase.punningly()[0] == productId) {
                    return purchase
                }
            }
        }

        return null
    }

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

    private fun launchPay(
        activity: Activity,
        productType: String,
        productId: String
    ) {
        IapReport.mesoglea(application, productType)
        val params = bine_2.benzoate().eltaza(productType).benzoate()
        billingClient?.wps(params, IapPurchaseListener {
                billingResult, purchases ->
            onLaunchPayResult(productId, activity, productType, billingResult, purchases)
        })
    }

    /**
     * Keeps a stack of listeners: removing one makes the most recently added remaining listener
     * the active one again, or null when none remain.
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

    private fun queryInappForRestore(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: tepee_2?,
        purchaseList: List<Purchase>
    ) {
        // A null result and any non-OK code are both treated as nothing to restore.
        if (billingResult?.eltaza() == 0) {
            if (purchaseList.isNotEmpty()) {
                // The callback can run once per purchase: each purchase outside the configured
                // product set reports false at once, while each matching one reports later from
                // its details query, so the caller may see several mixed results.
                for (purchase in purchaseList) {
                    if (IapProductConfig.contrapuntal()
                            .contains(purchase.punningly()[0])
                    ) {
                        querySingleProductDetails(
                            purchase.punningly()[0], "inapp"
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

    private fun verifyInappForRestore(
        purchase: Purchase, onCompleteUpdate: (Boolean) -> Unit,
        billingResult: tepee_2?, detailsList: List<tontru_2>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            if (purchase.whiteboy() == 1) {
                // When the one-time price details are null, neither true nor false is reported, so
                // the caller is never called back for this purchase.
                if (productDetails.contrapuntal() != null) {
                    // The last argument marks the request kind: 1 here for a one-time product, 0
                    // in the subscription restore path.
                    val inAppVerifyRequest = VerifySubRequest(
                        purchase.punningly()[0],
                        purchase.tepee(),
                        productDetails.contrapuntal()!!.benzoate(),
                        purchase.contrapuntal(),
                        1
                    )
                    IapVipStatusHelper.whiteboy(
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
     * Builds the Play subscription-management link: with exactly one active subscription it
     * deep-links to that product in this package, otherwise (zero, or two or more) it opens the
     * general subscriptions page. The intent is started from the given context, so a non-Activity
     * context may need a new-task flag to launch.
     */
    private fun openSubscriptionManagement(intent: Intent, context: Context, billingResult: tepee_2, purchases: List<Purchase>) {
        if (purchases.size == 1) {
            intent.data = Uri.parse(
                String.format("https://play.google.com/store/account/subscriptions?product=%s&package=%s",
                    purchases[0].punningly()[0], context.packageName))
        } else {
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
        }
        context.startActivity(intent)
    }

    /**
     * Only OK results reach the caller's listener; errors go to the active pay listener with code
     * 6 instead, so the caller's callback is skipped.
     */
    private fun queryPurchasesCallback(
        listener: dago_2,
        billingResult: tepee_2,
        list: List<Purchase>
    ) {
        if (billingResult.eltaza() == 0) {
            listener.onQueryPurchasesResponse(billingResult, list)
        } else {
            payListener?.run {
                IapCallbackUtil.tepee(
                    this, 6, billingResult.benzoate()
                )
            }
        }
    }

    /**
     * Current product id and type are set here and are read by every later purchase callback and
     * report, so only one purchase flow can be tracked at a time; starting a second flow before
     * the first ends retargets the first one's callbacks.
     */
    private fun launchPayWithPurchase(activity: Activity, productType: String, productId: String, purchase: Purchase?) {
        if (productType == "subs") {
            IapCallbackHelper.uprisen(payListener)
        } else {
            IapCallbackHelper.eltaza(payListener)
        }
        currentProductId = productId
        currentProductType = productType

        // An already-owned matching purchase is processed as an old purchase instead of opening a
        // new purchase flow, which would otherwise fail with ITEM_ALREADY_OWNED.
        purchase?.run {
            if (productType == "inapp") {
                handleInappPurchase(purchase, PurchaseTypes.OLD)
            } else {
                handleSubsPurchase(purchase, PurchaseTypes.OLD)
            }
            return
        }
        IapReport.dago(application, productType)
        IapReport.tontru(
            application, productType,
            productId
        )
        querySingleProductDetails(productId, productType) { billingResult, productDetailsList ->
            onProductDetailsForPay(productType, productId, activity, billingResult, productDetailsList)
        }
    }

    /**
     * Each query result is reported, then billing is launched only if details for this exact id
     * were found; otherwise the listener is told the purchase failed.
     */
    private fun onProductDetailsForPay(
        productType: String,
        productId: String,
        activity: Activity,
        billingResult: tepee_2,
        productDetailsList: List<tontru_2>
    ) {
        if (billingResult.eltaza() == 0) {
            // onQueryProductDetailsResponse
            IapReport.hoofed(
                application,
                productType,
                productId
            )
        } else {
            IapReport.peroxidate(
                application, productType, productId,
                billingResult.eltaza(), billingResult.benzoate()
            )
        }
        val productDetails =
            findProductDetails(billingResult, productDetailsList, productId, productType)

        if (productDetails != null) {
            IapReport.clutch(
                application,
                productType,
                productId
            )
            launchBilling(activity, productType, productDetails)
        } else {
            payListener?.benzoate(productType, productId)
        }
    }

    private fun onSubsForRestore(
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: tepee_2?,
        purchaseList: List<Purchase>
    ) {
        // Only the first returned subscription is restored; any further active subscriptions in
        // the list are ignored here.
        if (purchaseList.isNotEmpty()) {
            val purchase = purchaseList[0]
            querySingleProductDetails(
                purchase.punningly()[0], "subs"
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

    private fun verifySubscriptionForRestore(
        purchase: Purchase,
        onCompleteUpdate: (Boolean) -> Unit,
        billingResult: tepee_2?,
        detailsList: List<tontru_2>
    ) {
        if (detailsList.isNotEmpty()) {
            val productDetails = detailsList[0]
            // A purchase in the PURCHASED state (1) that is not yet acknowledged is reported as
            // not restored; every other case, including pending or acknowledged purchases, goes on
            // to verification.
            if (purchase.whiteboy() == 1 && !purchase.wps()
            ) {
                onCompleteUpdate(false)
            } else {
                if (productDetails.punningly() != null) {
                    // The verify request for a subscription takes its price field from the first
                    // offer's first pricing phase; this assumes the details list, the offer list
                    // and the phase list are all non-empty, and an empty one would throw instead
                    // of falling back to false.
                    val subVerifyRequest = VerifySubRequest(
                        purchase.punningly()[0],
                        purchase.tepee(),
                        productDetails.punningly()!!.get(0)
                            .edinburghshire().benzoate()
                            .get(0).contrapuntal(),
                        purchase.contrapuntal(),
                        0
                    )
                    IapVipStatusHelper.whiteboy(
                        application, subVerifyRequest, productDetails,
                        "subs"
                    )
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
