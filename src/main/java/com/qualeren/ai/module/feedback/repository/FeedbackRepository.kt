package com.qualeren.ai.module.feedback.repository

import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.feedback.bean.FeedbackMessage
import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import com.qualeren.ai.module.feedback.bean.request.AddFeedbackParams
import com.qualeren.ai.module.feedback.bean.request.FeedbackListParams
import com.qualeren.ai.module.feedback.bean.request.FeedbackStatusParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The feedback conversation: its messages, sending new ones and the count of unread replies.
 */
class FeedbackRepository(private val remoteDataSource: FeedbackRemoteDataSource) {

    /** Emits the conversation's messages once; a failed request emits nothing. */
    fun getMessages(params: FeedbackListParams): Flow<List<FeedbackMessage>> = flow {
        // A failure is printed and swallowed, so collectors just see the flow complete with no
        // value. emit runs outside runCatching, so a collector's exception is not caught here.
        runCatching { remoteDataSource.fetchMessages(params) }
            .onSuccess { emit(it) }
            .onFailure { it.printStackTrace() }
    }

    /** Emits success once the server took the messages, else an error. */
    fun send(params: AddFeedbackParams): Flow<Resource<out Any>> = flow {
        // The error carries no data (null). Success carries whatever the server returned.
        runCatching { remoteDataSource.send(params) }
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it, null)) }
    }

    /** Emits the number of replies after params.lastTs, or an error. */
    fun unreadCount(params: FeedbackStatusParams): Flow<Resource<FeedbackUnreadResponse>> = flow {
        // Failures become an error Resource instead of propagating to the collector.
        runCatching { remoteDataSource.fetchUnread(params) }
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error(it, null)) }
    }
}
