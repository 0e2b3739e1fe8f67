package com.qualeren.ai.module.aiart.bean.response

import com.google.gson.annotations.SerializedName

/**
 * A drawing style: its id, name, sample picture and the prompt words it adds.
 */
data class AiArtStyle(
    @SerializedName("style_id")
    var styleId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("convert_image")
    var convertImage: String = "",
    @SerializedName("prompt")
    var prompt: String? = null
)
