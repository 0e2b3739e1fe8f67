package com.bribeza.base.auth.bean

import com.google.gson.annotations.SerializedName

/** The signed-in user (a visitor or an account): how they signed in, their id, token and profile. */
class User {
    /**
     * The profile key here is "user_profile", not "profile" as in AuthResponse.
     */
    @SerializedName("login_with")
    var loginWith: String = ""

    @SerializedName("uid")
    var uid: String = ""

    @SerializedName("token")
    var token: String = ""

    @SerializedName("user_profile")
    var userProfile: UserProfile? = null
}
