/*
 * Turns a completed Google Play purchase into analytics events sent through
 * AnalyticsReporter.report. reportPurchase puts the product id and order id in one Bundle and adds
 * price and currency from the ProductDetails offer for the purchase type. It then reports
 * uac_purchase, and uac_pay unless this is a free trial. Finally it adds open_source and reports
 * ud_iap or ud_sub with the same Bundle.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.android.billingclient.api.ProductDetails
import com.bribeza.iap.report.AnalyticsReporter.report

/**
 * 上报购买数据
 */
object PurchaseReporter {

    /**
     * The currency and value keys are the names AnalyticsReporter renames to af_currency and
     * af_revenue for AppsFlyer.
     */
    object BundleKeys {

        /** google product id */
        const val SKU_ID = "sku_id"

        /** 货币类型 */
        const val CURRENCY = "currency"

        /** 货币价值 */
        const val VALUE = "value"

        /** google order id */
        const val ORDER_ID = "order_id"

        /** 下单入口 */
        const val OPEN_SOURCE = "open_source"

    }

    /**
     * 上报购买,包括订阅和支付
     */
    fun reportPurchase(
            context: Context,
            purchaseType: String,
            productDetails: ProductDetails,
            productId: String,
            orderId: String,
            // 是不是免费试用, 默认值为false
            isFreeTrial: Boolean = false
    ) {
        // Any Throwable, such as a missing offer hit by !! or an empty list, is printed and not
        // rethrown; events already sent before the failure stay sent.
        try {
            val bundle = Bundle().apply {
                putString(BundleKeys.SKU_ID, productId)
                putString(BundleKeys.ORDER_ID, orderId)
            }
            // Purchase types other than inapp and subs report nothing.
            if (purchaseType == "inapp") {
                val offerDetail = productDetails.oneTimePurchaseOfferDetails!!
                val priceCode = offerDetail.priceCurrencyCode
                // Micros are divided by one million, so 4990000 gives 4.99; a free trial reports
                // 0.0.
                val money =
                        if (isFreeTrial) 0.toDouble() else offerDetail.priceAmountMicros / 1000000.toDouble()
                bundle.putString(BundleKeys.CURRENCY, priceCode)
                bundle.putDouble(BundleKeys.VALUE, money)
                // uac_purchase 内购上报过渡事件
                report(context, "uac_purchase", bundle, getAdJustToken("uac_purchase"))
                // uac_pay
                if (!isFreeTrial) {
                    report(context, "uac_pay", bundle, getAdJustToken("uac_pay"))
                }
                // ud_iap
                bundle.putString(
                        BundleKeys.OPEN_SOURCE,
                        PageReport.pageEntrance
                )
                // open_source is added after the uac calls have run, so it is in the Bundle only
                // from this call on.
                report(context, "ud_iap", bundle, getAdJustToken("ud_iap"))
            } else if (purchaseType == "subs") {
                val offerDetailList = productDetails.subscriptionOfferDetails!!
                // 订阅只取第一种方式的价格
                val pricingPhase = (offerDetailList[0].pricingPhases).pricingPhaseList[0]
                val priceCode = pricingPhase.priceCurrencyCode
                val money =
                        if (isFreeTrial) 0.toDouble() else pricingPhase.priceAmountMicros / 1000000.toDouble()
                bundle.putString(BundleKeys.CURRENCY, priceCode)
                bundle.putDouble(BundleKeys.VALUE, money)
                // uac_purchase 订阅上报过渡事件
                report(context, "uac_purchase", bundle, getAdJustToken("uac_purchase"))
                // uac_pay
                if (!isFreeTrial) {
                    report(context, "uac_pay", bundle, getAdJustToken("uac_pay"))
                }
                // ud_sub
                bundle.putString(
                        BundleKeys.OPEN_SOURCE,
                        PageReport.pageEntrance
                )
                report(context, "ud_sub", bundle, getAdJustToken("ud_sub"))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
