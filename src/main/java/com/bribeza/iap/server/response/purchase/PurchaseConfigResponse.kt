package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The purchase pages' plans (server `/api/subscription/cfg`, or the bundled
 * iap_purchase_config.json): the default page, the holiday (video credits) page and the new-user
 * page.
 */
data class PurchaseConfigResponse(
    @SerializedName("purchase_page")
    val purchasePageBean: PurchasePageBean = PurchasePageBean(),
) : Serializable

/**
 * Every field has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys the JSON leaves out.
 */
data class PurchasePageBean(
    @SerializedName("default")
    val default: PurchasePage = PurchasePage(),
    @SerializedName("holiday")
    val holiday: PurchasePage = PurchasePage(),
    @SerializedName("new_user")
    val newUser: PurchasePage = PurchasePage(),
) : Serializable

data class PurchasePage(
    @SerializedName("purchase_list")
    val purchaseList: List<PurchaseItem> = emptyList(),
) : Serializable
