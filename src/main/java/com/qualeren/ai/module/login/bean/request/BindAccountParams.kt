package com.qualeren.ai.module.login.bean.request

import com.google.gson.annotations.SerializedName

/**
 * The signed-in account (its uid and token) that the device's benefits are bound to or unbound
 * from; the request's own uid and token stay the device's.
 */
data class BindAccountParams(
    @SerializedName("account_uid")
    var uid: String = "",
    @SerializedName("account_token")
    var token: String = ""
)
