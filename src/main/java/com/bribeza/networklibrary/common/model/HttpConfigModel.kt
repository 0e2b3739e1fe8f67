package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * One host's entry of http_yolo_config.json. rawXTokenByteArray is not in the file: it holds the
 * bytes of the asset named by assetsResXTokenName, read by HttpConfigManager.
 */
data class HttpConfigModel(
    @SerializedName("hostUrl")
    var hostUrl: String = "",
    @SerializedName("assetsResXTokenName")
    var assetsResXTokenName: String = "",
    @SerializedName("headerXToken")
    var headerXToken: String = "",
    @SerializedName("hmacMd5Key")
    var hmacMd5Key: String = "",
    @Transient
    var rawXTokenByteArray: ByteArray? = null
)
