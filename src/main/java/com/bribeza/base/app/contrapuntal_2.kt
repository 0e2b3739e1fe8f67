package com.bribeza.base.app

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * The app's API host: http_business.hostUrl of assets/http_yolo_config.json.
 */
object contrapuntal_2 {
    @JvmStatic
    fun punningly(): String = HttpConfigManager.businessHostUrl().trimEnd('/')
}
