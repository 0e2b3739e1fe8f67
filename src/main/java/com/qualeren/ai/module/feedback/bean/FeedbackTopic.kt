package com.qualeren.ai.module.feedback.bean

/**
 * A common question and the answer shown when the user picks it.
 */
data class FeedbackTopic(
    val title: String,
    val reply: String
)
