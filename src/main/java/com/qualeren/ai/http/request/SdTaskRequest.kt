package com.qualeren.ai.http.request

import com.google.gson.annotations.SerializedName

/**
 * A new generation task: the style or template, the prompts, the task type (SdTaskType), the size
 * "w*h", how many pictures, the sampler settings, the uploaded source picture and the face
 * options of templates. Unset values are left out of the request.
 */
data class SdTaskRequest(
    @SerializedName("style_id")
    var styleId: String? = null,
    @SerializedName("prompt")
    var prompt: String? = null,
    @SerializedName("negative_prompt")
    var negativePrompt: String? = null,
    @SerializedName("task_type")
    var taskType: String? = null,
    @SerializedName("size")
    var size: String? = null,
    @SerializedName("task_num")
    var taskNum: Int? = null,
    @SerializedName("seed")
    var seed: Double? = null,
    @SerializedName("scale")
    var scale: Double? = null,
    @SerializedName("steps")
    var steps: Int? = null,
    @SerializedName("source_pic")
    var sourcePic: String? = null,
    @SerializedName("skin")
    var skin: String? = null,
    @SerializedName("gender")
    var gender: String? = null
)
