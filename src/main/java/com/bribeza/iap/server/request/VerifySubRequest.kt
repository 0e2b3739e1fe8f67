package com.bribeza.iap.server.request

import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.google.gson.annotations.SerializedName

/**
 * Asks the server to verify a Play purchase; type is 1 for a one-time product, 0 for a
 * subscription.
 */
class VerifySubRequest(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("type")
    val type: Int,
) : BaseRequest()
