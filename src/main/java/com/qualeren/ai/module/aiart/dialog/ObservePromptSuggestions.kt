/*
 * When either flow changes, the searched prompt and the selected inspiration's prompt are merged
 * and written into the prompt field.
 */
package com.qualeren.ai.module.aiart.dialog

import kotlinx.coroutines.flow.combine

internal suspend fun AiArtGenerateDialog.observePromptSuggestions() {
    combine(viewModel.imageToImgSearchPromptFlow, viewModel.selectedInspirationFlow) { prompt, inspiration ->
        if (prompt.isNullOrBlank()) {
            inspiration.prompt
        } else if (!inspiration.prompt.isNullOrBlank()) {
            prompt + ", " + inspiration.prompt
        } else {
            prompt
        }
    }.collect { binding.etPrompt.setText(it) }
}
