/*
 * Builds analytics events for a purchase page. Callers set the shared pageEntrance, pageKind and
 * pageEvent fields, then call reportPage with a PageAction code. reportPage packs those fields,
 * the action label and any product and error data into a Bundle and sends it as the
 * UD_PURCHASE_PAGE event through AnalyticsReporter. Page shows are counted in YoloCache, and the
 * second counted show triggers one extra SHOW_PURCHASE_2 report; purchase clicks also send a
 * LAUNCH_PURCHASE_FLOW report.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.bribeza.cache.storage.YoloCache

object PageReport {

    /**
     * Stays in effect for every later reportPage call until it is reassigned, and is sent as an
     * empty string when it was never set.
     */
    var pageEntrance: String = ""

    var pageKind: String = ""

    var pageEvent: String = ""
    /**
     * Held only in memory, so it resets when the process restarts, while showCount persists in
     * YoloCache.
     */
    var flowShown = false
    /**
     * Labels are looked up by action code, and their numeric prefixes are fixed text rather than
     * derived from the key, so PURCHASE_SUCCESS (31) gives "40_purchase_success". Codes with no
     * entry, such as CANCEL_ERROR, get no "action" key.
     */
    val pageNames = mutableMapOf(
        PageAction.PAGE_SHOW to "10_page_show",
        PageAction.CHANGE_PRODUCT to "20_change_product",
        PageAction.CLICK_PURCHASE to "30_click_purchase",
        PageAction.PURCHASE_SUCCESS to "40_purchase_success",
        PageAction.PURCHASE_FAIL to "41_purchase_fail",
        PageAction.USER_CANCEL to "42_user_cancel",
        PageAction.CLICK_RESTORE to "50_click_restore",
        PageAction.RESTORE_SUCCESS to "51_restore_success",
        PageAction.RESTORE_FAIL to "52_restore_fail",
        PageAction.CLICK_POLICY to "60_click_policy",
        PageAction.CLICK_USER_TERMS to "61_click_user_terms",
        PageAction.CLOSE_PAGE to "70_close_page",
    )


    /**
     * Every read goes to YoloCache with a default of 0, so the count survives restarts. The setter
     * also writes the backing field, but the getter never reads it.
     */
    private var showCount: Int = 0
        get() = YoloCache.getInt("sp_iap_show_purchase_page_count", 0)
        set(count) {
            YoloCache.put("sp_iap_show_purchase_page_count", count)
            field = count
        }

    fun reportPage(
        context: Context,
        pageAction: Int,
        productType: String = "",
        productId: String? = "",
        purchaseError: Int = -1,
        purchaseErrorMsg: String? = ""
    ) {
        val args = Bundle()
        args.putInt("page_action", pageAction)
        if (pageAction == PageAction.PAGE_SHOW) {
            if (pageEntrance.isEmpty()) {
            } else {
            }
            // The check below tests for equality, so only the step from 1 to 2 fires
            // reportUacShow; counts of 3 and above never fire it.
            showCount = showCount + 1
            if (showCount == 2 && !flowShown) {
                reportUacShow(context)
                flowShown = true
            }
        }
        if (pageAction == PageAction.CLICK_PURCHASE) {
            reportLaunchPurchase(context, productId)
        }
        args.putString("page_entrance", pageEntrance)
        args.putString("page_kind", pageKind)
        args.putString("page_event", pageEvent)
        val pageName = pageNames[pageAction]
        if (pageName != null && pageName.isNotEmpty()) {
            args.putString("action", pageName)
        }
        // Both product keys are written when either one is non-empty, so a call with only
        // productType still sends product_id with the caller's value, which may be null.
        if (!TextUtils.isEmpty(productType) || !TextUtils.isEmpty(productId)) {
            args.putString("product_type", productType)
            args.putString("product_id", productId)
        }
        // The defaults (-1 and "") leave the error keys out. reportCancel passes -1 together with
        // a message, so page_error is then sent as -1 next to page_error_msg.
        if (!TextUtils.isEmpty(purchaseErrorMsg) || purchaseError > 0) {
            args.putInt("page_error", purchaseError)
            args.putString("page_error_msg", purchaseErrorMsg)
        }
        AnalyticsReporter.logFirebaseEvent(context, ReportConfig.UD_PURCHASE_PAGE, args)
    }

    private fun reportUacShow(context: Context) {
        AnalyticsReporter.report(
            context,
            ReportConfig.SHOW_PURCHASE_2,
            Bundle(),
            ReportConfig.flowInfo[ReportConfig.SHOW_PURCHASE_2] ?: ""
        )
    }

    private fun reportLaunchPurchase(context: Context, productId: String?) {
        val args = Bundle()
        args.putString("sku_id", productId)
        AnalyticsReporter.report(
            context,
            ReportConfig.LAUNCH_PURCHASE_FLOW,
            args,
            ReportConfig.flowInfo[ReportConfig.LAUNCH_PURCHASE_FLOW] ?: ""
        )
    }

    /**
     * CANCEL_ERROR has no pageNames entry, so this event carries no "action" label.
     */
    fun reportCancel(context: Context, errorMsg: String) {
        reportPage(context, PageAction.CANCEL_ERROR, "", "", -1, errorMsg)
    }

    object PageAction {
        const val PAGE_SHOW = 10
        const val CHANGE_PRODUCT = 20
        const val ACTION_21 = 21
        const val ACTION_22 = 22
        const val CLICK_PURCHASE = 30
        const val PURCHASE_SUCCESS = 31
        const val PURCHASE_FAIL = 32
        const val ACTION_33 = 33
        const val USER_CANCEL = 34
        const val CANCEL_ERROR = 35
        const val CLICK_RESTORE = 40
        const val RESTORE_SUCCESS = 41
        const val RESTORE_FAIL = 42
        const val ACTION_53 = 53
        const val CLOSE_PAGE = 50
        const val CLICK_POLICY = 51
        const val CLICK_USER_TERMS = 52

    }

    /**
     * These values match the literal keys that reportPage writes, but reportPage does not use
     * these constants, so changing one does not change the other.
     */
    object PageKeys {
        const val PAGE_ACTION = "page_action"
        const val PRODUCT_TYPE = "product_type"
        const val PAGE_ENTRANCE = "page_entrance"
        const val PAGE_ERROR = "page_error"
        const val ACTION = "action"
        const val PAGE_KIND = "page_kind"
        const val PAGE_ERROR_MSG = "page_error_msg"
        const val PRODUCT_ID = "product_id"
        const val PAGE_EVENT = "page_event"
    }

    object ProductKind {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }
}
