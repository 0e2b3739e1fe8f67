package com.bribeza.networklibrary.http.librequest.constants

import com.bribeza.networklibrary.initializer.config.HttpConfigManager

/**
 * The common host (http_common.hostUrl), as handed to the ad SDK at its start.
 */
object contrapuntal_2 {
    @JvmStatic
    fun eltaza(): String = HttpConfigManager.commonHostUrl()
}
