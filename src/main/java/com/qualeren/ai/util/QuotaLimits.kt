/*
 * Answers quota questions by comparing the usage counters in UsageCache with limits from
 * CloudConfig.config, together with VIP status and the video times held by UserManager.
 * resetCacheIfConnected clears all four counters together when the cache reports a new day.
 */
package com.qualeren.ai.util

import com.qualeren.ai.base.cloud.CloudConfigManager as CloudConfig
import com.qualeren.ai.cache.HomeCache as UsageCache
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.util.purchase.VipInfoManager

object QuotaLimits {
    fun hasExceededUsage(): Boolean {
        val cache = UsageCache
        // Both generate counters are summed; e.g. 150 + 60 = 210 returns true, while exactly 200
        // returns false.
        val total = cache.aiGenerateCount + cache.textToGenerateCount
        return total > 200
    }

    fun txt2imgTotalLimit(): Int {
        val config = CloudConfig.config
        return config.txt2imgLimit + config.txt2imgRewardLimit
    }

    fun tpl2imgTotalLimit(): Int {
        val config = CloudConfig.config
        return config.tpl2imgLimit + config.tpl2imgRewardLimit
    }

    fun resetCacheIfConnected() {
        val cache = UsageCache
        // Nothing is cleared unless checkCountersNewDay returns true.
        if (!cache.checkCountersNewDay()) {
            return
        }

        cache.textToGenerateCount = 0
        cache.aiGenerateCount = 0
        cache.textToRewardCount = 0
        cache.aiRewardCount = 0
    }

    fun isQuotaEmpty(): Boolean {
        // A null value counts as zero, so an unset count is treated as an empty quota.
        val totalQuota = UserManager.videoTimes.value ?: 0L
        return totalQuota <= 0L
    }

    fun isStatusTwoOrNine(): Boolean {
        val cache = UsageCache
        val status = cache.textToGenerateCount
        return 2 == status || 9 == status
    }

    /**
     * True only for a non-VIP user who has used up the base limit but still has reward allowance;
     * e.g. a limit of 5 with 5 used and a reward limit of 3 with 1 used gives true.
     */
    fun isTxt2imgLimitOnlyReached(): Boolean {
        return isTxt2imgLimitReached() && !isTxt2imgRewardLimitReached()
                && !VipInfoManager.getInstance().isVip()
    }

    fun isTpl2imgLimitOnlyReached(): Boolean {
        return isTpl2imgLimitReached() && !isTpl2imgRewardLimitReached()
                && !VipInfoManager.getInstance().isVip()
    }

    fun isTxt2imgRewardLimitReached(): Boolean {
        val cache = UsageCache
        val reward = cache.textToRewardCount
        val config = CloudConfig.config
        // Uses <=, so a configured limit of 0 counts as reached from the start.
        return config.txt2imgRewardLimit <= reward
    }

    fun isTxt2imgLimitReached(): Boolean {
        val cache = UsageCache
        val vip = cache.textToGenerateCount
        val config = CloudConfig.config
        return config.txt2imgLimit <= vip
    }

    fun isTpl2imgRewardLimitReached(): Boolean {
        val cache = UsageCache
        val reward = cache.aiRewardCount
        val config = CloudConfig.config
        return config.tpl2imgRewardLimit <= reward
    }

    fun isTpl2imgLimitReached(): Boolean {
        val cache = UsageCache
        val vip = cache.aiGenerateCount
        val config = CloudConfig.config
        return config.tpl2imgLimit <= vip
    }
}
