package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** What the user's account shows: whether it is a visitor, and the account's details. */
class UserProfile {
    /**
     * Every field is nullable and stays null when absent, so a null isVisitor means unknown, not
     * false.
     */
    @SerializedName("is_visitor")
    var isVisitor: Boolean? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("cat_name")
    var catName: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("plat")
    var plat: List<String>? = null
}
