/*
 * Pairs the prompt list, passed through untouched, with categories: first an inspiration entry
 * built from a non-empty collection, then railing's data.
 */
package com.qualeren.ai.module.aiart.dialog

import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.art.ai.R

internal fun PromptInputDialog.combinePrompts(
    list: List<String>,
    railing: Resource<List<SdPromptResponse>>,
    collection: List<String>
): Pair<List<String>, List<SdPromptResponse>> {
    val list1 = mutableListOf<SdPromptResponse>()
    if (collection.isNotEmpty()) {
        list1.add(
            SdPromptResponse(getString(R.string.inspiration), collection.toMutableList(), true)
        )
    }
    // Null data adds nothing, so with an empty collection the second list comes back empty.
    railing.data?.let { list1.addAll(it) }
    return list to list1
}
