/*
 * Forwards product-details responses unchanged to a listener that is held only through a
 * WeakReference, so this wrapper does not keep the listener reachable.
 */
package com.bribeza.iap.listener

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

import java.lang.ref.WeakReference

/**
 * 对[ProductDetailsResponseListener]做弱引用包装，监听者已被回收时忽略回调
 */
class WeakProductDetailsResponseListener(listener: ProductDetailsResponseListener?) :
    ProductDetailsResponseListener {
    /**
     * This stays null when no listener is given. In that case, or once the listener is collected,
     * each response is dropped silently.
     */
    private val listenerRef = listener?.let { WeakReference(it) }
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        listenerRef?.get()?.onProductDetailsResponse(billingResult, productDetailsList)
    }
}
