/*
 * Gson maps the JSON keys upload_url and access_url into the two properties below.
 */
package com.qualeren.ai.module.templates.bean.response

import com.google.gson.annotations.SerializedName

data class UploadPhotoUrlResponse(
    @SerializedName("upload_url") val uploadUrl: String = "",
    @SerializedName("access_url") val accessUrl: String = "",
)
