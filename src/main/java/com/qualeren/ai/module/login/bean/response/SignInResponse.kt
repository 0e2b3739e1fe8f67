package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The answer to a sign-in: the account's uid and token, whether it is VIP (1) and whether the
 * platform account was already bound (platBindStatus 0 = not yet), with the platform profile.
 */
data class SignInResponse(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("is_vip")
    var vip: Int = 0,
    @SerializedName("plat_bind_status")
    var platBindStatus: Int = 0,
    @SerializedName("google")
    var google: UserProfile? = null,
    @SerializedName("facebook")
    var facebook: UserProfile? = null
) {
    /**
     * Returns the raw Int flag, not a Boolean: compare with 1 for VIP, as with LogoutResponse and
     * AccountDeleteResponse.
     */
    fun isVip(): Int = vip
}
