/*
 * Builds the prompt section list, with an optional inspiration section first and then any loaded
 * prompt sections. It returns that list paired with the unchanged tag list.
 */
package com.qualeren.ai.module.aiart

import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.art.ai.R

private suspend fun PromptInputActivity.combinePrompts(
    tag: List<String>,
    promptsResource: Resource<List<SdPromptResponse>>,
    inspirations: List<String>,
): Pair<List<String>, List<SdPromptResponse>> {
    val prompts: List<SdPromptResponse> = ArrayList<SdPromptResponse>().also {
        // The inspiration section is added only when there are inspirations, and it always comes
        // before the loaded sections.
        if (inspirations.isNotEmpty()) {
            it.add(
                SdPromptResponse(
                    getString(R.string.inspiration),
                    inspirations.toMutableList(),
                    true
                )
            )
        }
        // A Resource with null data adds nothing, so the list may end up empty.
        promptsResource.data?.let { result ->
            it.addAll(result)
        }
    }

    return tag to prompts
}
