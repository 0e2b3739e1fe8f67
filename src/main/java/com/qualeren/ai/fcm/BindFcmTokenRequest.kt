package com.qualeren.ai.fcm

import com.google.gson.annotations.SerializedName

/** Binds the device's FCM token to the user on the server. */
class BindFcmTokenRequest {
    /**
     * Gson writes this field as "fcm_token". The field is private, so set it only through
     * setFcmToken.
     */
    @SerializedName("fcm_token")
    private var fcmToken: String = ""

    fun setFcmToken(token: String) {
        fcmToken = token
    }
}
