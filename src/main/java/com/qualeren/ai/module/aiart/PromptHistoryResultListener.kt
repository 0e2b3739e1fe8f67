/*
 * Applies a prompt history delivered as a fragment result by setting its negative prompt and then
 * selecting its prompt wrapped as a new inspiration.
 */
package com.qualeren.ai.module.aiart

import android.os.Bundle
import android.os.Parcelable
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration

internal class PromptHistoryResultListener(
    private val fragment: AiArtFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        val history = result.getParcelable<Parcelable>("prompt_history_result_key") as? PromptHistory
        // Without a PromptHistory under that key, neither view model value changes.
        if (history != null) {
            fragment.viewModel.updateNegativePrompt(history.negativePrompt)
            fragment.viewModel.selectInspiration(
                prompt = AiArtInspiration(prompt = history.prompt)
            )
        }
    }

}
