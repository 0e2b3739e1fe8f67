package com.qualeren.ai.module.aiart

import android.app.Activity
import androidx.navigation.Navigation
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.viewmodel.AiArtGenerateViewModel
import com.qualeren.ai.util.navigateIfPossible
import com.qualeren.art.ai.R

/** Helpers of the result page's inspiration list. */
object AiArtViewUtils {

    /** An inspiration can be used when it is a real one (not the reward card) with a prompt. */
    fun hasVisibleItem(inspiration: AiArtInspiration): Boolean =
        !inspiration.isReward && inspiration.prompt.isNotBlank()

    /**
     * Generates again from the inspiration: its prompt, negative prompt and style replace the
     * generate flow's ones, then the generating screen opens in the activity's navigation host.
     */
    fun navigateToGenerate(
        inspiration: AiArtInspiration,
        activity: Activity,
        viewModel: AiArtGenerateViewModel
    ) {
        viewModel.prompt = inspiration.prompt
        viewModel.taskId = inspiration.prompt
        viewModel.modelName = ""
        viewModel.promptStyle = inspiration.negativePrompt
        viewModel.aspectRatio = inspiration.styleId
        viewModel.requestId = inspiration.relationStyleId
        viewModel.isLoading = false
        // Looks up the controller of the fragmentContainer host in the given activity, after the
        // view model fields are already set.
        Navigation.findNavController(activity, R.id.fragmentContainer)
            .navigateIfPossible(AiArtRegenerateDirections.actionRegenerate())
    }
}
