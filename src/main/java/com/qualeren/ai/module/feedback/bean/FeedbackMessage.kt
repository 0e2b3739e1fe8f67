package com.qualeren.ai.module.feedback.bean

import com.google.gson.annotations.SerializedName

/**
 * One message of the feedback conversation: from the user or the assistant, a text or an image,
 * with its time in seconds; state is local (0 sending, 1 sent, 2 failed).
 */
data class FeedbackMessage(
    @SerializedName("message_id")
    var messageId: Long = 0L,
    @SerializedName("text")
    var text: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("message_type")
    var messageType: String = "",
    @SerializedName("comment_time")
    var commentTime: Long = 0L,
    var state: Int = 1
)
