package com.qualeren.ai.base.constants

/**
 * 语言配置常量类
 *
 * 管理语言相关的常量标识和设置键值
 */
object LanguageConstants {

    // ===================
    // 语言标识常量
    // ===================

    /**
     * 印地语
     */
    const val HINDI = "hi"

    /**
     * 乌尔都语
     */
    const val URDU = "ur"

    /**
     * 印度尼西亚语
     */
    const val INDONESIAN = "in"

    /**
     * 马来语
     */
    const val MALAY = "ms"

    /**
     * 意大利语
     */
    const val ITALIAN = "it"

    /**
     * 俄语
     */
    const val RUSSIAN = "ru"

    /**
     * 法语
     */
    const val FRENCH = "fr"

    /**
     * 阿拉伯语
     */
    const val ARABIC = "ar"

    /**
     * 葡萄牙语
     */
    const val PORTUGUESE = "pt"

    /**
     * 西班牙语
     */
    const val SPANISH = "es"

    /**
     * 土耳其语
     */
    const val TURKISH = "tr"

    /**
     * 德语
     */
    const val GERMAN = "de"

    /**
     * 孟加拉语
     */
    const val BENGALI = "bn"

    /**
     * 中文简体
     */
    const val CHINESE_SIMPLIFIED = "zh-CN"

    /**
     * 中文繁体
     */
    const val CHINESE_TRADITIONAL = "zh-TW"

    /**
     * 英语
     */
    const val ENGLISH = "en"

    /**
     * 哈萨克语
     */
    const val KAZAKH = "kk"

    // ===================
    // SharedPreferences键值前缀
    // ===================

    /**
     * 设置相关的SharedPreferences键值前缀
     */
    const val SETTING_KEY_PREFIX = "sp_key_setting_"

    // ===================
    // 具体功能键值
    // ===================

    /**
     * 保存的语言设置键
     */
    const val SAVE_LANGUAGE_KEY = SETTING_KEY_PREFIX + "save_language"
}
