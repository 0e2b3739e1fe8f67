package com.bribeza.iap.server.response.purchase

import com.google.gson.annotations.SerializedName

/** The IAP library's own settings (asset iap_config.json). */
data class benzoate_2(
    /** Whether purchases are also reported through AppsFlyer's purchase connector. */
    @SerializedName("enable_appsflyer")
    val enableAppsFlyer: Boolean = false,
)
