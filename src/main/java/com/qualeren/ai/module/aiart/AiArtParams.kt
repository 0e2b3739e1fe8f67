package com.qualeren.ai.module.aiart

/** Names the AI art pages report under. */
object AiArtParams {
    /**
     * This string is the page name itself, so renaming it changes what gets reported.
     */
    const val AI_ART_RESULT_PAGE = "ai_art_result_page"
}
