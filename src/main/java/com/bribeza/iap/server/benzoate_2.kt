package com.bribeza.iap.server

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * Addresses of the purchase server: the common host (http_common.hostUrl of
 * assets/http_yolo_config.json) and a path.
 */
object benzoate_2 {
    /**
     * Trimming avoids a double slash when the host ends in "/", so path must start with "/".
     */
    @JvmStatic
    fun eltaza(path: String): String = HttpConfigManager.commonHostUrl().trimEnd('/') + path
}
