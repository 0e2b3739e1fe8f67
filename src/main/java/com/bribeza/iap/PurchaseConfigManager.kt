/*
 * Supplies the purchase page configuration from three levels: the in-memory copy, then the copy
 * persisted under "sp_iap_purchase_config_data", then the bundled iap_purchase_config.json.
 * refreshConfig posts to the subscription config endpoint at most once per cache window unless
 * forceRefresh is set. A successful reply is persisted, kept in memory, pushed to registered
 * listeners and timestamped, in that order. lifetimeProductIds is derived from whichever config
 * currentConfig returns and is memoised in lifetimeIds.
 */
package com.bribeza.iap

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.GsonUtils
import com.bribeza.cache.storage.YoloCache
import com.bribeza.iap.listener.benzoate_2
import com.bribeza.iap.server.response.purchase.PurchaseConfigResponse
import com.bribeza.iap.server.response.purchase.PurchaseItem
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.HttpClient
import com.bribeza.networklibrary.http.librequest.task.ResponseTask

internal object PurchaseConfigManager {

    private const val CONFIG_FILE_NAME = "iap_purchase_config.json"
    /**
     * 8 × 60 × 60 × 1000 = 28,800,000 ms, which fits in an Int.
     */
    private const val CACHE_DURATION_MS = 8 * 60 * 60 * 1000 // 8 hours

    private var cachedConfig: PurchaseConfigResponse? = null
    private var listeners = ArrayList<benzoate_2<PurchaseConfigResponse>>()
    private var forceRefresh = false
    private val lifetimeIds = ArrayList<String>()

    private fun loadDefaultConfig(): PurchaseConfigResponse {
        // Empty file content throws, but malformed JSON or a null parse result falls back to an
        // empty PurchaseConfigResponse instead.
        val jsonStr = tarragon.benzoate_2.benzoate(IapManager.application, CONFIG_FILE_NAME)
        if (jsonStr.isEmpty()) {
            throw YoloIapException("DefaultPurchaseConfig is null,please init!!!")
        }
        return try {
            GsonUtils.fromJson(jsonStr, PurchaseConfigResponse::class.java) ?: PurchaseConfigResponse()
        } catch (e: Throwable) {
            PurchaseConfigResponse()
        }
    }

    private fun cacheTimestamp(): Long {
        // With no saved timestamp the default 0 makes the age equal to the current time, so the
        // first check always asks for a refresh.
        return YoloCache.getLong(contrapuntal_2.benzoate.eltaza(), 0L)
    }

    private fun handleConfigResponse(response: ResponseTask<PurchaseConfigResponse>) {
        // A non-zero code or a null result is dropped without notifying listeners. The timestamp
        // is left unchanged, so the next refreshConfig tries again.
        if (response.code() == 0 && response.result() != null) {
            YoloCache.put(
                "sp_iap_purchase_config_data",
                response.result(),
                true
            )
            // The memory copy is set before listeners run, so a listener that calls currentConfig
            // sees the new data.
            cachedConfig = response.result()
            notifyListeners(response.result()!!)
            saveTimestamp()
        }
    }

    private fun saveTimestamp() {
        YoloCache.put(
            contrapuntal_2.benzoate.eltaza(),
            System.currentTimeMillis()
        )
    }

    private fun notifyListeners(response: PurchaseConfigResponse) {
        listeners.forEach { it.benzoate(response) }
    }

    private fun isRefreshNeeded(): Boolean {
        if (forceRefresh) return true
        // Example: saved at T and checked at exactly T + 28,800,000 ms gives no refresh, because
        // the test is strictly greater; one millisecond later a refresh is due. forceRefresh is
        // not reset here and stays on until setForceRefresh(false).
        return (System.currentTimeMillis() - cacheTimestamp()) > CACHE_DURATION_MS
    }

    fun refreshConfig(context: Context) {
        if (!isRefreshNeeded()) return
        // Without a connection it returns without notifying anyone or changing state.
        if (!NetworkUtils.isConnected()) {
            return
        }

        val url = com.bribeza.iap.server.benzoate_2.eltaza("/api/subscription/cfg")
        val request = BaseRequest()

        HttpClient.getInstance().post(
            url,
            request,
            PurchaseConfigResponse::class.java
        ) { response -> handleConfigResponse(response) }
    }

    fun lifetimeProductIds(): ArrayList<String> {
        // The list is rebuilt only while empty. Once filled it is not recomputed after later
        // refreshes, and if no "lifetime" items exist the scan repeats on every call. An id listed
        // in several sections is added once per section.
        if (lifetimeIds.isEmpty()) {
            val purchasePageBean = currentConfig()
            val default = purchasePageBean.purchasePageBean.default
            default.purchaseList.forEach {
                if (it.type == "lifetime") {
                    lifetimeIds.add(it.productId)
                }
            }
            val holiday = purchasePageBean.purchasePageBean.holiday
            holiday.purchaseList.forEach {
                if (it.type == "lifetime") {
                    lifetimeIds.add(it.productId)
                }
            }
            val newUser = purchasePageBean.purchasePageBean.newUser
            newUser.purchaseList.forEach {
                if (it.type == "lifetime") {
                    lifetimeIds.add(it.productId)
                }
            }
        }
        return lifetimeIds
    }

    fun addListener(onFinishListener: benzoate_2<PurchaseConfigResponse>) {
        if (!listeners.contains(onFinishListener)) {
            listeners.add(onFinishListener)
        }
    }

    fun removeListener(onFinishListener: benzoate_2<PurchaseConfigResponse>) {
        listeners.remove(onFinishListener)
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    fun cachePurchaseItem(bean: PurchaseItem) {
        YoloCache.put(
            contrapuntal_2.benzoate.benzoate(),
            bean
        )
    }

    fun currentConfig(): PurchaseConfigResponse {
        val localCached = cachedConfig
        // An in-memory hit is returned without checking its age.
        if (localCached != null) {
            return localCached
        }

        val response =
            YoloCache.getWithDefault(
                "sp_iap_purchase_config_data",
                PurchaseConfigResponse(),
                PurchaseConfigResponse::class.java
            )
        // The persisted copy is accepted only if its default purchase list has entries. The
        // bundled fallback is not stored in cachedConfig, so it is read again on each call.
        return if (response.purchasePageBean.default.purchaseList.isNotEmpty()) {
            cachedConfig = response
            response
        } else {
            loadDefaultConfig()
        }
    }

    fun cachedPurchaseItem(): PurchaseItem? {
        // Returns null when no item has been stored under this key.
        return YoloCache.getWithDefault(
            contrapuntal_2.benzoate.benzoate(),
            null,
            PurchaseItem::class.java
        )
    }

}
