package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A group of ready prompt words under a title.
 */
data class SdPromptResponse(
    @SerializedName("title")
    var tagName: String = "",
    @SerializedName("prompts")
    var prompts: MutableList<String> = mutableListOf(),
    @SerializedName("is_inspiration")
    var isInspiration: Boolean = false
)
