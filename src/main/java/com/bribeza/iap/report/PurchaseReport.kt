/*
 * Sends purchase lifecycle events to AnalyticsReporter. Most public methods pick a PurchaseAction
 * code, a 2xx code when purchaseType is exactly "new" and a 3xx code otherwise. They pass that
 * code with the product, token, order and error fields to sendPurchaseReport, which packs them
 * into a Bundle and reports the PURCHASE_FLOW event with its flowInfo entry. reportGooglePayError
 * builds the same Bundle itself but reports it under its own event name with empty flow info. The
 * object keeps no state, so calls may come in any order.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.StringUtils

object PurchaseReport {

    /**
     * Shared sink for the report methods. Each argument goes into the Bundle under a fixed key,
     * null values included, and the event is tagged with ReportConfig.flowInfo for PURCHASE_FLOW,
     * or with "" when that key is absent.
     */
    private fun sendPurchaseReport(
        context: Context,
        action: Int,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        val args = Bundle()
        args.putInt("purchase_action", action)
        args.putString("product_type", productType)
        args.putString("product_id", productId)
        // The token is reported in two halves
        if (!StringUtils.isEmpty(purchaseToken)) {
            // StringUtils.isEmpty treats both null and "" as empty, so in those cases neither
            // token key is written. The split point is length / 2 with integer division, so a
            // 7-character token puts 3 characters in purchase_token_1 and 4 in purchase_token_2,
            // and joining the two halves gives back the full token.
            val firstHalf = purchaseToken?.substring(0, purchaseToken.length / 2)
            val secondHalf = purchaseToken?.substring(purchaseToken.length / 2)
            args.putString("purchase_token_1", firstHalf)
            args.putString("purchase_token_2", secondHalf)
        }
        args.putString("order_id", orderId)
        // Written on every call, so success paths send 0 and "" instead of leaving these keys out.
        args.putInt("purchase_error", purchaseError)
        args.putString("purchase_error_msg", purchaseErrorMsg)

        AnalyticsReporter.report(
            context,
            ReportConfig.PURCHASE_FLOW,
            args,
            ReportConfig.flowInfo[ReportConfig.PURCHASE_FLOW] ?: ""
        )
    }

    /**
     * "new" selects ACTION_240. Any other purchaseType, including "New" or "", selects ACTION_320.
     * The error fields are fixed at 0 and "".
     */
    fun reportPurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_240,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_320,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Same shape as reportPurchase, using ACTION_230 for "new" and ACTION_310 otherwise.
     */
    fun reportSubscriptionPurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_230,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_310,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Same shape as reportPurchase, using ACTION_221 for "new" and ACTION_302 otherwise.
     */
    fun reportProductPurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_221,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_302,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Uses ACTION_231 for "new" and ACTION_311 otherwise. Unlike most callers here, productType
     * may be null, and it is then sent as null.
     */
    fun reportRenewPurchase(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_231,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_311,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Only the "new" branch (ACTION_252) forwards purchaseError and purchaseErrorMsg. The other
     * branch (ACTION_332) sends 0 and "" whatever the caller passed.
     */
    fun reportRestorePurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_252,
                productType,
                productId,
                purchaseToken,
                orderId,
                purchaseError,
                purchaseErrorMsg
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_332,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Like reportRestorePurchase, only the "new" branch (ACTION_242) forwards the caller's error
     * fields. ACTION_322 always reports 0 and "".
     */
    fun reportPurchaseWithError(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_242,
                productType,
                productId,
                purchaseToken,
                orderId,
                purchaseError,
                purchaseErrorMsg
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_322,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    /**
     * Uses ACTION_250 for "new" and ACTION_330 otherwise, with no error data.
     */
    fun reportQueryPurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_250,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )

        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_330,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )

        }

    }

    /**
     * Uses ACTION_251 for "new" and ACTION_331 otherwise, with no error data.
     */
    fun reportConsumePurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_251,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_331,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )

        }
    }

    /**
     * Chooses its action code like the other methods (ACTION_232 or ACTION_312), but keeps the
     * caller's error fields in both branches.
     */
    fun reportGooglePayError(
        context: Context,
        productType: String?,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?,
        purchaseType: String
    ) {
        val action =
            if (purchaseType == "new") PurchaseAction.ACTION_232 else PurchaseAction.ACTION_312
        val args = Bundle()
        args.putInt("purchase_action", action)
        args.putString("product_type", productType)
        args.putString("product_id", productId)
        if (!StringUtils.isEmpty(purchaseToken)) {
            val firstHalf = purchaseToken?.substring(0, purchaseToken.length / 2)
            val secondHalf = purchaseToken?.substring(purchaseToken.length / 2)
            args.putString("purchase_token_1", firstHalf)
            args.putString("purchase_token_2", secondHalf)
        }
        args.putString("order_id", orderId)
        args.putInt("purchase_error", purchaseError)
        args.putString("purchase_error_msg", purchaseErrorMsg)
        // This call skips sendPurchaseReport, so any change to the shared Bundle layout must be
        // repeated above. The event name is the literal "ud_pay_gp_error_info" and the flow info
        // is always "".
        AnalyticsReporter.report(
            context,
            "ud_pay_gp_error_info",
            args,
            ""
        )
    }

    /**
     * Sends ACTION_300 with empty product id, token and order id. Because the token is empty, no
     * token keys are written.
     */
    fun reportPurchaseOpen(context: Context, productType: String) {
        sendPurchaseReport(
            context,
            PurchaseAction.ACTION_300,
            productType,
            "",
            "",
            "",
            0,
            ""
        )

    }

    /**
     * Has no purchaseType branch: it always sends ACTION_222 together with the caller's error
     * fields.
     */
    fun reportPurchaseResult(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseError: Int,
        purchaseErrorMsg: String?
    ) {
        sendPurchaseReport(
            context,
            PurchaseAction.ACTION_222,
            productType,
            productId,
            purchaseToken,
            orderId,
            purchaseError,
            purchaseErrorMsg
        )

    }

    /**
     * Uses ACTION_241 for "new" and ACTION_321 otherwise, with no error data.
     */
    fun reportPurchaseAlt(
        context: Context,
        productType: String,
        productId: String?,
        purchaseToken: String?,
        orderId: String?,
        purchaseType: String
    ) {
        if (purchaseType == "new") {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_241,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        } else {
            sendPurchaseReport(
                context,
                PurchaseAction.ACTION_321,
                productType,
                productId,
                purchaseToken,
                orderId,
                0,
                ""
            )
        }
    }

    fun reportLegacyOpen(context: Context, productType: String) {}

    fun reportLegacyPage(context: Context) {}

    fun reportLegacyProductId(context: Context, productType: String, productId: String) {}

    fun reportLegacyPurchase(
        context: Context,
        productType: String,
        productId: String?,
        purchase_token: String?,
        orderId: String?,
        purchaseType: String
    ) {
    }

    fun reportLegacyProduct(context: Context, productType: String, productId: String?) {}

    fun reportLegacyRestore(context: Context, productType: String, productId: String?) {}

    fun reportLegacyNotice(context: Context, productType: String, productId: String?) {}

    fun reportLegacyCancel(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        errorMsg: String?
    ) {
    }

    fun reportLegacyError(
        context: Context,
        purchaseError: Int,
        productId: String?,
        errorMsg: String?
    ) {
    }

    fun reportLegacyFailure(context: Context, purchaseError: Int, purchaseErrorMsg: String) {}

    fun reportLegacyCancelError(context: Context, purchaseError: Int, purchaseErrorMsg: String) {}

    fun reportLegacyRestoreError(
        context: Context,
        productType: String,
        productId: String?,
        purchaseError: Int,
        errorMsg: String?
    ) {
    }

    fun reportLegacyClose(context: Context) {}

    /**
     * These codes are sent as purchase_action. The "new"/other pairs used above are 221/302,
     * 230/310, 231/311, 232/312, 240/320, 241/321, 242/322, 250/330, 251/331 and 252/332.
     * ACTION_222 and ACTION_300 are sent without a pair.
     */
    object PurchaseAction {

        const val ACTION_221 = 221

        const val ACTION_230 = 230

        const val ACTION_231 = 231

        const val ACTION_240 = 240

        const val ACTION_241 = 241

        const val ACTION_250 = 250

        const val ACTION_251 = 251

        const val ACTION_252 = 252

        const val ACTION_300 = 300

        const val ACTION_330 = 330

        const val ACTION_331 = 331

        const val ACTION_311 = 311

        const val ACTION_332 = 332

        const val ACTION_310 = 310

        const val ACTION_120 = 120

        const val ACTION_202 = 202

        const val ACTION_200 = 200

        const val ACTION_210 = 210

        const val ACTION_110 = 110

        const val ACTION_302 = 302

        const val ACTION_111 = 111

        const val ACTION_211 = 211

        const val ACTION_312 = 312

        const val ACTION_212 = 212

        const val ACTION_201 = 201

        const val ACTION_112 = 112

        const val ACTION_303 = 303

        const val ACTION_304 = 304

        const val ACTION_222 = 222

        const val ACTION_232 = 232

        const val ACTION_242 = 242

        const val ACTION_223 = 223

        const val ACTION_320 = 320

        const val ACTION_322 = 322

        const val ACTION_321 = 321

        const val ACTION_301 = 301
    }


    /**
     * These values match the literal keys written by sendPurchaseReport and reportGooglePayError,
     * but neither method uses these constants.
     */
    object PurchaseKeys {

        const val PURCHASE_ACTION = "purchase_action"

        const val PRODUCT_TYPE = "product_type"

        const val PURCHASE_TOKEN_1 = "purchase_token_1"

        const val PURCHASE_ERROR = "purchase_error"

        const val PURCHASE_TOKEN_2 = "purchase_token_2"

        const val PURCHASE_ERROR_MSG = "purchase_error_msg"

        const val PRODUCT_ID = "product_id"

        const val ORDER_ID = "order_id"

    }
}
