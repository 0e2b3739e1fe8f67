package com.qualeren.ai.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a list and where it stands.
 */
data class PageList<T>(
    @SerializedName("list")
    var list: List<T> = emptyList(),
    @SerializedName("pagination")
    var pagination: Pagination = Pagination()
)
