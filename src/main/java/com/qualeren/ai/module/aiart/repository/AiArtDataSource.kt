/*
 * Declares the suspending reads the AI art screens need: inspiration categories, inspirations by
 * random request, by category page or by style, the reward and summary lists, the drawing styles,
 * the prompt word groups, and the sensitive-word check of a prompt. Every member is a suspend
 * function, so callers must run it from a coroutine.
 */
package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.bean.response.InspirationsPageList
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import godwit.RandomInspirationRequest
import godwit.SensitiveCheckRequest
import godwit.StyleInspirationRequest
import karelian.CategoryParams

/**
 * Where the AI art screens' data comes from: styles, inspirations and their categories, prompt
 * words and the sensitive-word check.
 */
interface AiArtDataSource {

    suspend fun fetchInspirationsCategories(): List<InspirationsCategory>

    suspend fun fetchRandomInspiration(style: RandomInspirationRequest): List<AiArtInspiration>

    /**
     * Only this call pages: it takes a Page and returns the inspirations together with their
     * Pagination. The category parameter may be null.
     */
    suspend fun fetchInspirations(style: CategoryParams?, page: Page): InspirationsPageList

    suspend fun fetchInspirationReward(): List<AiArtInspiration>

    suspend fun fetchAiArtInspirations(): List<AiArtInspiration>

    suspend fun fetchMoreStyleInspirations(styleRequest: StyleInspirationRequest): List<AiArtInspiration>

    suspend fun fetchAiArtInspirationSummary(): List<AiArtInspirationSummary>

    suspend fun sensitiveCheck(checkRequest: SensitiveCheckRequest): SensitiveCheckResult

    suspend fun fetchAiArtStyle(): List<AiArtStyle>

    suspend fun fetchSdPrompt(): List<SdPromptResponse>
}
