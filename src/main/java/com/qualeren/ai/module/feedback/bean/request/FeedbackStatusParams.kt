package com.qualeren.ai.module.feedback.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Asks how many assistant messages of a conversation came after lastTs (seconds).
 */
data class FeedbackStatusParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("last_ts")
    var lastTs: Long = 0L
)
