package com.qualeren.ai.data.model

import com.google.gson.annotations.SerializedName

/**
 * The page that was returned and whether another follows.
 */
data class Pagination(
    @SerializedName("current_page")
    var currentPage: Int = 1,
    @SerializedName("has_next")
    var hasNext: Boolean = false
)
