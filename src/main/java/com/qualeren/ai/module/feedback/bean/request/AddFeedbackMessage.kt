package com.qualeren.ai.module.feedback.bean.request

import com.google.gson.annotations.SerializedName

/**
 * A message to send: a text or the URL of an uploaded image.
 */
data class AddFeedbackMessage(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("image")
    var image: String? = null
)
