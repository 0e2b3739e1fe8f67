/*
 * Request body carrying install source, install timestamp and VIP status, which Gson serializes
 * under the snake_case keys named in SerializedName.
 */
package com.qualeren.ai.http

import com.google.gson.annotations.SerializedName
import com.bribeza.networklibrary.http.librequest.BaseRequest

data class CommonRequest(
    @SerializedName("install_source")
    var installSource: String = "",//安装渠道
    @SerializedName("inst_ts")
    var instTs: Long = 0,
    @SerializedName( "vip_status")
    var vipStatus: Boolean = false,
) : BaseRequest()
