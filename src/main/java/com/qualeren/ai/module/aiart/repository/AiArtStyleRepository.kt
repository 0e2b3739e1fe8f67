package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.module.aiart.bean.response.AiArtStyle

/**
 * The style picker's styles: the last ones fetched, else the bundled defaults.
 */
class AiArtStyleRepository {
    /**
     * Reads the shared AiArtRepository.cache, so every instance returns the same styles.
     */
    fun loadStyles(): List<AiArtStyle> = AiArtRepository.cache.getStyles()
}
