package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** bindStatus 1: the visitor's benefits moved to the signed-in account. */
data class AccountBindResponse(
    @SerializedName("bind_status")
    var bindStatus: Int = 0
)
