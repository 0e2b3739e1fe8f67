/*
 * Applies a chosen prompt-history entry from a Bundle by setting the image-to-image search prompt
 * and selecting a new inspiration that carries the entry's negative prompt.
 */
package com.qualeren.ai.module.aiart.dialog

import android.os.Bundle
import android.os.Parcelable
import com.qualeren.ai.module.aiart.bean.PromptHistory
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration

/**
 * 历史提示词监听
 */
internal class PromptHistoryResultCallback(private val dialog: AiArtGenerateDialog) :
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, data: Bundle) {
        val promptScene =
            data.getParcelable<Parcelable>("prompt_history_result_key") as? PromptHistory
        // A missing entry, or one of another type, is ignored and nothing changes.
        if (promptScene != null) {
            dialog.viewModel.updateImageToImgSearchPrompt(promptScene.prompt)
            // Only negativePrompt is set here; the other fields keep the defaults that
            // AiArtInspiration declares.
            dialog.viewModel.selectInspiration(
                AiArtInspiration(
                    negativePrompt = promptScene.negativePrompt
                )
            )
        }
    }
}
