/*
 * Declares the suspend operations the AI art feature uses to load inspirations, categories,
 * styles, summaries and prompts, and to send text for a sensitivity check. Every result type is
 * nullable, so callers must handle a null result as well as an empty list.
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
import godwit.SensitiveCheckRequest
import godwit.StyleInspirationRequest
import karelian.CategoryParams

/**
 * AI创作数据仓库接口
 */
interface AiArtInspirationRepository {

    /**
     * Unlike getInspirationsPage, the query here is non-null and there is no Page, so the whole
     * list comes back from one call.
     */
    suspend fun getInspirations(query: CategoryParams): List<AiArtInspiration>?

    suspend fun getInspirationCategories(): List<InspirationsCategory>?

    suspend fun getInspirationsPage(filter: CategoryParams?, page: Page): InspirationsPageList?

    suspend fun getGuideInspirations(): List<AiArtInspiration>?

    suspend fun getRandomInspirations(): List<AiArtInspiration>?

    suspend fun getFilteredInspirations(filter: StyleInspirationRequest): List<AiArtInspiration>?

    suspend fun getInspirationSummaries(): List<AiArtInspirationSummary>?

    suspend fun checkSensitive(request: SensitiveCheckRequest): SensitiveCheckResult?

    suspend fun getStyles(): List<AiArtStyle>?

    suspend fun getSdPrompts(): List<SdPromptResponse>?
}
