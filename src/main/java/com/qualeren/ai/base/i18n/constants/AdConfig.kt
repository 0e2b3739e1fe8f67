/*
 * Resolves the ad publisher ID once, when the object is first accessed.
 */
package com.qualeren.ai.base.i18n.constants

import com.bribeza.base.app.BaseApplication

object AdConfig {
    private const val USE_TEST_IDS = true

    val isTestMode: Boolean
        get() = false

    // 测试模式使用 Google 官方测试 ID，否则读取资源中的 admob_pub_id
    val publisherId: String = if (isTestMode) {
        "ca-app-pub-3940256099942544"
    } else {
        // This branch is always taken, because isTestMode returns false, so the application
        // instance must already exist at first access.
        BaseApplication.instance.getString(com.qualeren.ai.base.R.string.admob_pub_id)
    }

}
