package com.qualeren.ai.module.aiart.bean.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One inspiration tab.
 */
@Parcelize
data class InspirationsCategory(
    @SerializedName("tag_id")
    var tagId: String = "",
    @SerializedName("tag_name")
    var tagName: String = ""
) : Parcelable
