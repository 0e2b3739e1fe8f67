/*
 * Starts the AppsFlyer purchase connector for Google Play at most once per successful start. It
 * logs subscriptions, auto-logs in-app purchases and uses production rather than sandbox
 * validation. Each logged purchase event carries a single "type" property. Validation results come
 * back through two listeners, one for subscriptions and one for in-app products.
 */
package com.bribeza.iap.helper

import android.content.Context
import com.appsflyer.api.PurchaseClient
import com.appsflyer.api.Store
import com.appsflyer.internal.models.InAppPurchaseValidationResult
import com.appsflyer.internal.models.SubscriptionValidationResult

internal object AppsFlyerHelper {
    private const val TAG = "AppsflyerHelper"
    private var started = false

    /**
     * The subscription list is not read. Each call returns a new map whose only entry is type =
     * "Subscription".
     */
    private fun subscriptionPropertiesMap(subscriptions: List<*>) = hashMapOf<String, String>().apply {
        this["type"] = "Subscription"
    }

    /**
     * Like the subscription map, this ignores its list and sets only type = "InApps".
     */
    private fun inAppPropertiesMap(inApps: List<*>) = hashMapOf<String, String>().apply {
        this["type"] = "InApps"
    }

    fun start(context: Context) {
        if (started) return
        // Any exception from building or starting the client is swallowed, leaving started false
        // so that a later start call tries again.
        runCatching {
            PurchaseClient.Builder(context, Store.GOOGLE)
                .logSubscriptions(true)
                .autoLogInApps(true)
                .setSandbox(false)
                .setSubscriptionPurchaseEventDataSource { subscriptions ->
                    subscriptionPropertiesMap(subscriptions)
                }
                .setInAppPurchaseEventDataSource { inApps ->
                    inAppPropertiesMap(inApps)
                }
                .setSubscriptionValidationResultListener(object : PurchaseClient.SubscriptionPurchaseValidationResultListener {
                    override fun onResponse(map: Map<String, SubscriptionValidationResult>?) {
                        // Entries are keyed by purchase id, and a null map is skipped entirely.
                        map?.entries?.forEach { entry ->
                            val purchaseId: String = entry.key
                            val validationResult = entry.value
                            if (validationResult.success) {
                                "[PurchaseConnector]: Subscription with ID $purchaseId was validated successfully, purchase: ${validationResult.subscriptionPurchase}"

                            } else {
                                "[PurchaseConnector]: Subscription with ID $purchaseId wasn't validated successfully, failureData: ${validationResult.failureData}"

                            }
                        }
                    }

                    override fun onFailure(errorMessage: String, error: Throwable?) {
                        "[PurchaseConnector]: Validation fail: $errorMessage"
                    }
                })
                .setInAppValidationResultListener(object : PurchaseClient.InAppPurchaseValidationResultListener {
                    override fun onResponse(map: Map<String, InAppPurchaseValidationResult>?) {
                        // In-app results are keyed by purchase token rather than purchase id.
                        map?.entries?.forEach { entry ->
                            val purchaseToken: String = entry.key
                            val validationResult = entry.value

                            if (validationResult.success) {
                                "[PurchaseConnector]: Product with Purchase Token $purchaseToken was validated successfully, purchase: ${validationResult.productPurchase}"
                            } else {
                                "[PurchaseConnector]: Subscription with Purchase Token $purchaseToken wasn't validated successfully, failureData: ${validationResult.failureData}"
                            }
                        }
                    }

                    override fun onFailure(errorMessage: String, error: Throwable?) {
                        "[PurchaseConnector]: Validation fail: $errorMessage"

                    }
                })
                .build().startObservingTransactions()
            // This is reached only after startObservingTransactions returns without throwing, so a
            // failed start never blocks a retry.
            started = true
        }
    }
}
