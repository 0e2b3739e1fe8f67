package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration

/**
 * The prompt screen's inspirations: the last ones fetched, else the bundled defaults.
 */
class InspirationRepository {
    /**
     * Reads the shared AiArtRepository.cache, so every instance returns the same inspirations.
     */
    fun inspirations(): List<AiArtInspiration> = AiArtRepository.cache.getInspirations()
}
