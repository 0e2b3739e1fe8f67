/*
 * Holds the benzoate_2 config, which starts as a default instance and is replaced either by
 * setConfig or by parsing iap_config.json.
 */
package com.bribeza.iap.helper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.bribeza.iap.server.response.purchase.benzoate_2

object IapConfigHolder {
    private const val CONFIG_FILE_NAME = "iap_config.json"
    private var config: benzoate_2 = benzoate_2()

    fun currentConfig(): benzoate_2 = config

    fun loadConfig(context: Context) {
        // If reading or parsing fails, the previously held config stays in place.
        kotlin.runCatching {
            val jsonStr = tarragon.benzoate_2.benzoate(context, CONFIG_FILE_NAME)
            config = GsonUtils.fromJson(jsonStr, benzoate_2::class.java)
        }
    }

    fun setConfig(value: benzoate_2) {
        config = value
    }

}
