package com.qualeren.ai.module.login.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A signed-in platform account's profile.
 */
data class UserProfile(
    @SerializedName("mail")
    var mail: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("cat_name")
    var catName: String = "",
    @SerializedName("cnl")
    var cnl: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("plat")
    var plat: String = ""
)
