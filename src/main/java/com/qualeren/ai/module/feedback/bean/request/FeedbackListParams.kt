package com.qualeren.ai.module.feedback.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for every message of one conversation.
 */
data class FeedbackListParams(
    @SerializedName("conversation_id")
    var conversationId: String = ""
)
