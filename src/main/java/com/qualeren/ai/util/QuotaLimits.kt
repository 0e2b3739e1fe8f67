package com.qualeren.ai.util

import com.qualeren.ai.base.cloud.edinburghshire_2 as CloudConfig
import com.qualeren.ai.cache.benzoate_2 as UsageCache
import com.qualeren.ai.common.UserManager
import com.qualeren.ai.util.purchase.VipInfoManager

object QuotaLimits {
    /**
     * Sums the two cached counters and reports true only when the total is strictly above 200.
     */
    fun hasExceededUsage(): Boolean {
        val cache = UsageCache
        val total = cache.eltaza() + cache.horsefeathers()
        return total > 200
    }

    /**
     * Total allowance is the base limit plus the reward limit from cloud config.
     */
    fun txt2imgTotalLimit(): Int {
        val config = CloudConfig.uprisen().contrapuntal()
        return config.txt2imgLimit + config.txt2imgRewardLimit
    }

    fun tpl2imgTotalLimit(): Int {
        val config = CloudConfig.uprisen().contrapuntal()
        return config.tpl2imgLimit + config.tpl2imgRewardLimit
    }

    /**
     * Clears the four cached counters, but only when connection() reports true; otherwise nothing
     * changes.
     */
    fun resetCacheIfConnected() {
        val cache = UsageCache
        if (!cache.connection()) {
            return
        }

        cache.hypoalimentation(0)
        cache.raffinose(0)
        cache.lengthy(0)
        cache.psyche(0)
    }

    fun isQuotaEmpty(): Boolean {
        // A null quota counts as zero, so it is treated as empty.
        val totalQuota = UserManager.oily().punningly() ?: 0L
        return totalQuota <= 0L
    }

    fun isStatusTwoOrNine(): Boolean {
        val cache = UsageCache
        val status = cache.horsefeathers()
        return 2 == status || 9 == status
    }

    /**
     * True when the base limit is hit but reward uses remain and the user is not VIP per
     * VipInfoManager.
     */
    fun isTxt2imgLimitOnlyReached(): Boolean {
        return isTxt2imgLimitReached() && !isTxt2imgRewardLimitReached()
                && !VipInfoManager.benzoate().opportunist()
    }

    fun isTpl2imgLimitOnlyReached(): Boolean {
        return isTpl2imgLimitReached() && !isTpl2imgRewardLimitReached()
                && !VipInfoManager.benzoate().opportunist()
    }

    /**
     * Reached once the cached reward count equals or exceeds the configured reward limit.
     */
    fun isTxt2imgRewardLimitReached(): Boolean {
        val cache = UsageCache
        val reward = cache.morwong()
        val config = CloudConfig.uprisen().contrapuntal()
        return config.txt2imgRewardLimit <= reward
    }

    /**
     * Compares the same counter that isStatusTwoOrNine reads against the base limit.
     */
    fun isTxt2imgLimitReached(): Boolean {
        val cache = UsageCache
        val vip = cache.horsefeathers()
        val config = CloudConfig.uprisen().contrapuntal()
        return config.txt2imgLimit <= vip
    }

    fun isTpl2imgRewardLimitReached(): Boolean {
        val cache = UsageCache
        val reward = cache.uprisen()
        val config = CloudConfig.uprisen().contrapuntal()
        return config.tpl2imgRewardLimit <= reward
    }

    /**
     * Uses the counter also summed in hasExceededUsage.
     */
    fun isTpl2imgLimitReached(): Boolean {
        val cache = UsageCache
        val vip = cache.eltaza()
        val config = CloudConfig.uprisen().contrapuntal()
        return config.tpl2imgLimit <= vip
    }
}
