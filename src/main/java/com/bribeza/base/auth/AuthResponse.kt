package com.bribeza.base.auth

import com.bribeza.base.auth.bean.UserProfile
import com.google.gson.annotations.SerializedName

/** The server's answer to a visitor login: the new user's id, token and profile. */
class AuthResponse {
    /**
     * These fields default to "" when absent, because Kotlin gives the class a no-arg constructor
     * Gson can use.
     */
    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("profile")
    var profile: UserProfile? = null
}
