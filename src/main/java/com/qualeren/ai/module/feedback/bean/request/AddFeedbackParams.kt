package com.qualeren.ai.module.feedback.bean.request

import com.google.gson.annotations.SerializedName

/**
 * Messages sent together to one conversation.
 */
data class AddFeedbackParams(
    @SerializedName("conversation_id")
    var conversationId: String = "",
    @SerializedName("messages")
    var messages: MutableList<AddFeedbackMessage> = mutableListOf()
)
