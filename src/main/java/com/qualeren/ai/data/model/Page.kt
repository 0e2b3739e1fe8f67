package com.qualeren.ai.data.model

import com.google.gson.annotations.SerializedName

/**
 * Which page of a list to fetch (1-based) and how many items a page holds.
 */
data class Page(
    @SerializedName("page")
    var page: String = "1",
    @SerializedName("size")
    var size: String = "10"
)
