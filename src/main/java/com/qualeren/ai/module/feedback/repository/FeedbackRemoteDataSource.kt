/*
 * Wraps three feedback endpoints. Each method turns its params into a request body with
 * RequestContent.create, calls the API and unwraps the answer with dataOrThrow. Anything these
 * calls throw reaches the caller; FeedbackRepository wraps each of them in runCatching.
 */
package com.qualeren.ai.module.feedback.repository

import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.feedback.bean.FeedbackMessage
import com.qualeren.ai.module.feedback.bean.FeedbackUnreadResponse
import com.qualeren.ai.module.feedback.bean.request.AddFeedbackParams
import com.qualeren.ai.module.feedback.bean.request.FeedbackListParams
import com.qualeren.ai.module.feedback.bean.request.FeedbackStatusParams
import com.qualeren.ai.util.dataOrThrow

/**
 * The feedback conversation on the server.
 */
class FeedbackRemoteDataSource {

    suspend fun fetchMessages(params: FeedbackListParams): List<FeedbackMessage> {
        // Only the message list is kept; the rest of the response is dropped.
        return ApiProvider.api().chatQaList(RequestContent.create(params)).dataOrThrow().list
    }

    suspend fun send(params: AddFeedbackParams): Any {
        // The send answer is returned untyped, and FeedbackRepository wraps it in Resource.success
        // as it is.
        return ApiProvider.api().chatQa(RequestContent.create(params)).dataOrThrow()
    }

    suspend fun fetchUnread(params: FeedbackStatusParams): FeedbackUnreadResponse {
        return ApiProvider.api().chatQaUnread(RequestContent.create(params)).dataOrThrow()
    }
}
