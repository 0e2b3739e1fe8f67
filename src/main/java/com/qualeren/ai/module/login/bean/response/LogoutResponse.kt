package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/** Whether the device is still VIP after signing out (1) or not (0). */
data class LogoutResponse(
    @SerializedName("is_vip")
    var vip: Int = 0
) {
    /**
     * Returns the raw Int flag, not a Boolean: 1 means still VIP.
     */
    fun isVip(): Int = vip
}
