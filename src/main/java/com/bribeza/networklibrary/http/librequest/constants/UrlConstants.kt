package com.bribeza.networklibrary.http.librequest.constants

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * Addresses of the common host (http_common.hostUrl in http_yolo_config.json).
 */
object UrlConstants {

    /** Visitor login: answers a new uid and token for this device. */
    fun authUrl(): String = HttpConfigManager.commonHostUrl().trimEnd('/') + "/api/auth/visitor"
}
