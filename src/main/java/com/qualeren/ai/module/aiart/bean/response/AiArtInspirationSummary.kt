package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * One inspiration category with a few of its inspirations, for the home strip.
 */
data class AiArtInspirationSummary(
    @SerializedName("tag_id")
    var tagId: String = "",
    @SerializedName("tag_name")
    var tagName: String = "",
    @SerializedName("inspirations")
    var inspirations: List<AiArtInspiration> = emptyList()
)
