package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One plan of the purchase page: the Play product, whether it is a subscription ("subs") or a
 * one-time product ("inapp"), its kind ("lifetime", ...) and the texts the page shows for it.
 */
data class PurchaseItem(
    @SerializedName("product_id")
    val productId: String = "",
    @SerializedName("purchase_iap_type")
    val purchaseIapType: String = "subs",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("button_title")
    val buttonTitle: String = "",
    @SerializedName("discount")
    val discount: String = "",
    @SerializedName("client_product_title")
    val clientProductTitle: String = "",
    @SerializedName("promote_description")
    val promoteDescription: String = "",
    @SerializedName("price")
    val price: String = "",
) : Serializable
