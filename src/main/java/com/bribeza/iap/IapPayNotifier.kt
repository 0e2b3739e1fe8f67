/*
 * Forwards each payment-flow event to an optional IapPayListener and does nothing when the
 * listener is null. Failures are split by product type, while every other method passes its
 * arguments unchanged to exactly one listener callback.
 */
package com.bribeza.iap

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.bribeza.iap.listener.IapPayListener

/**
 * IAP支付结果通知
 */
internal object IapPayNotifier {

    /**
     * 支付失败
     */
    fun notifyFailed(listener: IapPayListener?, productType: String, productId: String, code: Int, errMsg: String) {
        if (listener == null) return
        // Only BillingClient.ProductType.INAPP counts as a one-time purchase here. Any other
        // string, including SUBS or an unrecognised value, is reported through onSubsFailed.
        if (productType == BillingClient.ProductType.INAPP) {
            listener.onPurchaseError(code, errMsg, productId)
        } else {
            listener.onSubsFailed(code, errMsg, productId)
        }
    }

    /**
     * 取消支付
     */
    fun notifyCancelled(listener: IapPayListener?) {
        listener?.onCancelled()
    }

    /**
     * 支付成功
     */
    fun notifyProductPurchased(listener: IapPayListener?, productDetails: ProductDetails, purchase: Purchase, purchaseType: String) {
        listener?.onOneTimePurchased(productDetails, purchase, purchaseType)
    }

    /**
     * 处理完成
     */
    fun notifyPurchaseCompleted(listener: IapPayListener?, purchaseToken: BillingResult?, purchase: Purchase, productDetail: ProductDetails, purchaseType: String) {
        // The BillingResult received as purchaseToken goes through as the first argument of
        // onSubsPurchased, ahead of the purchase and product details.
        listener?.onSubsPurchased(purchaseToken, purchase, productDetail, purchaseType)
    }

    /**
     * 支付流程开始
     */
    fun notifyReady(listener: IapPayListener?) {
        listener?.onReady()
    }

    /**
     * 整个支付过程完结
     */
    fun notifyFinished(listener: IapPayListener?) {
        listener?.onFinished()
    }

}
