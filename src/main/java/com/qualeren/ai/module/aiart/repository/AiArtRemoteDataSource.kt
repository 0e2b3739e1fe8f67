/*
 * Implements AiArtDataSource by forwarding each query to a server endpoint. Every method takes the
 * same path: build a RequestContent, either empty or wrapping the given request object, pass it to
 * the matching call on ApiProvider.api(), and return the payload unwrapped by dataOrThrow. The
 * class keeps no state and catches nothing, so any exception from the API call or the unwrapping
 * reaches the suspending caller. The calls are independent and need no particular order.
 */
package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.bean.response.InspirationsPageList
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.util.dataOrThrow
import godwit.RandomInspirationRequest
import godwit.SensitiveCheckRequest
import godwit.StyleInspirationRequest
import karelian.CategoryParams

/**
 * 远端数据源，负责向服务端请求数据。
 */
class AiArtRemoteDataSource : AiArtDataSource {
    /**
     * The category list takes no parameters, so the request body is created empty.
     */
    override suspend fun fetchInspirationsCategories(): List<InspirationsCategory> {
        val request = RequestContent.create()
        return ApiProvider.api().inspirationsCategories(request).dataOrThrow()
    }

    override suspend fun fetchRandomInspiration(style: RandomInspirationRequest): List<AiArtInspiration> {
        val request = RequestContent.create(style)
        return ApiProvider.api().randomInspiration(request).dataOrThrow()
    }

    /**
     * When style is null the request carries only the page; otherwise it carries both the category
     * params and the page, so the same endpoint serves filtered and unfiltered paging.
     */
    override suspend fun fetchInspirations(style: CategoryParams?, page: Page): InspirationsPageList {
        val request = if (style == null) RequestContent.create(page) else RequestContent.create(style, page)
        return ApiProvider.api().aiArtInspirations(request).dataOrThrow()
    }

    override suspend fun fetchInspirationReward(): List<AiArtInspiration> {
        val request = RequestContent.create()
        return ApiProvider.api().inspirationReward(request).dataOrThrow()
    }

    override suspend fun fetchAiArtInspirations(): List<AiArtInspiration> {
        val request = RequestContent.create()
        return ApiProvider.api().inspirations(request).dataOrThrow()
    }

    /**
     * Unlike the no-argument fetches, the caller's style request is wrapped as-is and sent as the
     * body.
     */
    override suspend fun fetchMoreStyleInspirations(styleRequest: StyleInspirationRequest): List<AiArtInspiration> {
        val request = RequestContent.create(styleRequest)
        return ApiProvider.api().moreStyleInspirations(request).dataOrThrow()
    }

    override suspend fun fetchAiArtInspirationSummary(): List<AiArtInspirationSummary> {
        val request = RequestContent.create()
        return ApiProvider.api().inspirationSummary(request).dataOrThrow()
    }

    /**
     * The check request is wrapped and the server's SensitiveCheckResult is returned unchanged,
     * leaving any decision based on it to the caller.
     */
    override suspend fun sensitiveCheck(checkRequest: SensitiveCheckRequest): SensitiveCheckResult {
        val request = RequestContent.create(checkRequest)
        return ApiProvider.api().sensitiveCheck(request).dataOrThrow()
    }

    override suspend fun fetchAiArtStyle(): List<AiArtStyle> {
        val request = RequestContent.create()
        return ApiProvider.api().aiArtStyle(request).dataOrThrow()
    }

    /**
     * Same empty-request pattern as the category fetch.
     */
    override suspend fun fetchSdPrompt(): List<SdPromptResponse> {
        val request = RequestContent.create()
        return ApiProvider.api().sdPrompt(request).dataOrThrow()
    }
}
