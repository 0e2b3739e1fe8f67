package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * The sensitive-word check of a prompt: whether it is flagged and the words that matched.
 */
data class SensitiveCheckResult(
    @SerializedName("flagged")
    var flagged: Boolean? = null,
    @SerializedName("nsfw_words")
    var nsfwWords: List<String>? = null
)
