package com.qualeren.ai.common

import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The feedback conversation's unread count, shared by the screens that fetch it, clear it and show
 * its badge.
 */
object UnreadManager {

    private val unread = MutableStateFlow(FeedbackUnreadResponse())

    fun update(response: FeedbackUnreadResponse) {
        // A StateFlow skips a value equal to the current one, so collectors hear only changes.
        unread.value = response
    }

    fun unreadFlow(): StateFlow<FeedbackUnreadResponse> = unread.asStateFlow()
}
