/*
 * Holds the network endpoints: hosts read from HttpConfigManager at first access, fallback IP
 * hosts, API paths derived from the business host, and legal page links.
 */
package com.qualeren.ai.base.i18n.constants

import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import androidx.annotation.Keep

object ApiConfig {

    @Keep
    var configHost = HttpConfigManager.commonHostUrl()

    // 备用 IP
    var primaryIpHost = "http://203.0.113.1"
    var secondaryIpHost = "http://203.0.113.2"

    /**
     * Changing this later does not update upgradeConfigUrl or businessConfigUrl, because both
     * strings are built once when the object initializes.
     */
    var configBaseUrl = HttpConfigManager.businessHostUrl()

    // 升级配置
    val upgradeConfigUrl = "$configBaseUrl/api/upgrade_config"
    val businessConfigUrl = "$configBaseUrl/api/app/business/config" // 业务配置

    // 协议地址
    const val PRIVACY_POLICY_URL = "https://legal.example/static/app/privacy-policy.html"
    const val USER_AGREEMENT_URL = "https://legal.example/static/app/user-agreement.html"
}
