/*
 * Forwards query-purchases responses unchanged to a listener held only weakly, in the same way as
 * the product-details wrapper.
 */
package com.bribeza.iap.listener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

import java.lang.ref.WeakReference

/**
 * 对[PurchasesResponseListener]做弱引用包装，监听者已被回收时忽略回调
 */
class WeakPurchasesResponseListener(listener: PurchasesResponseListener?) :
    PurchasesResponseListener {
    /**
     * This is null for a null listener, so the safe calls below turn the callback into a no-op.
     */
    private val listenerRef = listener?.let { WeakReference(it) }
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        listenerRef?.get()?.onQueryPurchasesResponse(billingResult, purchases)
    }
}
