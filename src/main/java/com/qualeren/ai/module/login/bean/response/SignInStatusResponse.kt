package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** Whether the session's token is still signed in (1) or not (0). */
data class SignInStatusResponse(
    @SerializedName("login_status")
    var loginStatus: Int = 0
)
