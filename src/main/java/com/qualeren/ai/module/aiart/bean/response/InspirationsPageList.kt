package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName
import com.qualeren.ai.data.model.Pagination

/**
 * One page of inspirations.
 */
data class InspirationsPageList(
    @SerializedName("inspirations")
    var inspirations: List<AiArtInspiration> = emptyList(),
    @SerializedName("pagination")
    var pagination: Pagination = Pagination()
)
