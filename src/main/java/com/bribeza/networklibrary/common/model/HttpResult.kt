/*
 * Gson response envelope holding a nullable payload, message text and an error code, default -1.
 */
package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

data class HttpResult<T>(
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("msg")
    var msg: String = "",
    @SerializedName("error")
    var error: Int = -1
)
