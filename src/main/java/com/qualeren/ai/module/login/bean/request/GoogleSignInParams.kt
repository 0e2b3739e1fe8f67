package com.qualeren.ai.module.login.bean.request

import com.google.gson.annotations.SerializedName

/** The Google ID token to sign in with. */
data class GoogleSignInParams(
    @SerializedName("id_token")
    var idToken: String = ""
)
