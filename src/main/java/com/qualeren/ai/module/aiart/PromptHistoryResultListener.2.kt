/*
 * Applies a prompt-history entry chosen elsewhere to the prompt screen when a result bundle
 * arrives, setting both the inspiration and the selected inspiration and filling the input text.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle
import android.os.Parcelable
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration

internal class PromptHistoryResultListener(
    private val activity: PromptInputActivity,
) : (String, Bundle) -> Unit {

    /**
     * The request key is ignored; a bundle holding no PromptHistory under this key changes
     * nothing.
     */
    @Suppress("DEPRECATION")
    override fun invoke(requestKey: String, bundle: Bundle) {
        (bundle.getParcelable<Parcelable>(
            "prompt_history_result_key",
        ) as? PromptHistory)?.let {
            activity.viewModel.updateInspiration(AiArtInspiration(prompt = it.prompt))
            activity.viewModel.updateSelectedInspiration(AiArtInspiration(prompt = it.prompt))
            activity.binding.promptInput.setText(it.promptText)
        }
    }
}
