package com.qualeren.ai.module.feedback.bean

import com.google.gson.annotations.SerializedName

/**
 * Every message of one conversation, oldest first.
 */
data class FeedbackListResponse(
    @SerializedName("list")
    var list: List<FeedbackMessage> = emptyList()
)
