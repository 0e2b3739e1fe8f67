package com.bribeza.networklibrary.common.model

import com.google.gson.annotations.SerializedName

/**
 * The content of assets/http_yolo_config.json: the business host (the app's API) and the common
 * host (visitor login, subscription config, purchase verification).
 */
data class HttpYoloConfigModel(
    @SerializedName("http_business", alternate = ["httpBusiness"])
    var httpBusiness: HttpConfigModel = HttpConfigModel(),
    @SerializedName("http_common", alternate = ["httpCommon"])
    var httpCommon: HttpConfigModel = HttpConfigModel()
)
