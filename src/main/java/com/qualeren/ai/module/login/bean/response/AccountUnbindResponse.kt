package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** unbindStatus 1: the benefits went back from the account. */
data class AccountUnbindResponse(
    @SerializedName("unbind_status")
    var unbindStatus: Int = 0
)
