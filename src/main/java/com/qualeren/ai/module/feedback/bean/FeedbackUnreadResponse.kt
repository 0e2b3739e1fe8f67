package com.qualeren.ai.module.feedback.bean

import com.google.gson.annotations.SerializedName

/**
 * How many assistant messages the user has not seen.
 */
data class FeedbackUnreadResponse(
    @SerializedName("unread")
    var unread: Int = 0
)
