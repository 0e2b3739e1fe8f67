package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.http.HttpClient
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.bean.response.InspirationsPageList
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.util.unwrap

/**
 * 远端数据源，负责向服务端请求数据。
 */
class AiArtRemoteDataSource : AiArtDataSource {
    /**
     * Every method here builds a fresh request and returns the unwrapped response body, so each
     * call goes to the server and nothing is cached.
     */
    override suspend fun fetchInspirationsCategories(): List<InspirationsCategory> {
        val request = RequestContent.create()
        return HttpClient.api().inspirationsCategories(request).unwrap()
    }

    /**
     * The style category goes into the request body; the result is a list, so the server may send
     * several inspirations at once.
     */
    override suspend fun fetchRandomInspiration(style: InspirationStyleCategory): List<AiArtInspiration> {
        val request = RequestContent.create(style)
        return HttpClient.api().randomInspiration(request).unwrap()
    }

    override suspend fun fetchAiArtInspirations(style: InspirationStyle?, page: Page): InspirationsPageList {
        // A null style sends a page-only request, so the server returns inspirations across all
        // styles; a non-null style sends both style and page in one request.
        val request = if (style == null) RequestContent.create(page) else RequestContent.create(style, page)
        return HttpClient.api().aiArtInspirations(request).unwrap()
    }

    override suspend fun fetchInspirationReward(): List<AiArtInspiration> {
        val request = RequestContent.create()
        return HttpClient.api().inspirationReward(request).unwrap()
    }

    /**
     * This overload takes no page and calls a different endpoint from the paged one above,
     * returning a plain list rather than an InspirationsPageList.
     */
    override suspend fun fetchAiArtInspirations(): List<AiArtInspiration> {
        val request = RequestContent.create()
        return HttpClient.api().inspirations(request).unwrap()
    }

    override suspend fun fetchMoreStyleInspirations(styleRequest: StyleInspirationRequest): List<AiArtInspiration> {
        val request = RequestContent.create(styleRequest)
        return HttpClient.api().moreStyleInspirations(request).unwrap()
    }

    override suspend fun fetchAiArtInspirationSummary(): List<AiArtInspirationSummary> {
        val request = RequestContent.create()
        return HttpClient.api().inspirationSummary(request).unwrap()
    }

    /**
     * The whole check request object becomes the request body.
     */
    override suspend fun sensitiveCheck(checkRequest: SensitiveCheckRequest): SensitiveCheckResult {
        val request = RequestContent.create(checkRequest)
        return HttpClient.api().sensitiveCheck(request).unwrap()
    }

    override suspend fun fetchAiArtStyle(): List<AiArtStyle> {
        val request = RequestContent.create()
        return HttpClient.api().aiArtStyle(request).unwrap()
    }

    override suspend fun fetchSdPrompt(): List<SdPromptResponse> {
        val request = RequestContent.create()
        return HttpClient.api().sdPrompt(request).unwrap()
    }
}
