package com.qualeren.ai.base.constants

/**
 * SharedPreferences 键值常量类
 */
object PreferenceKeys {

    /**
     * 首页相关设置的键值前缀
     */
    private const val HOME_KEY_PREFIX = "sp_key_home_"

    /**
     * 内购相关设置的键值前缀
     */
    private const val IAP_KEY_PREFIX = "sp_key_iap_"

    /**
     * 评分相关设置的键值前缀
     */
    private const val RATE_KEY_PREFIX = "sp_key_rate_"

    // 评分相关的具体键值

    /**
     * 用户是否已完成应用评分
     */
    const val RATE_IS_RATE_FINISH = RATE_KEY_PREFIX + "is_rate_finish"

    /**
     * 评分相关的下载点击次数
     */
    const val RATE_CLICK_DOWNLOADED_COUNT = RATE_KEY_PREFIX + "click_downloaded_count"

    // 内购相关的具体键值

    /**
     * 是否为VIP的标识
     */
    const val IAP_NEW_IS_VIP = IAP_KEY_PREFIX + "new_is_vip"
}
