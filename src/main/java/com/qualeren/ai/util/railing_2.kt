package com.qualeren.ai.util

import com.qualeren.ai.base.cloud.CloudConfigManager

/**
 * Which generations can be unlocked by watching a rewarded ad, from the cloud config's reward
 * limits: text to image (punningly) and template image to image (whiteboy).
 */
class railing_2 private constructor() {
    /**
     * Volatile, so a refresh on one thread is seen by readers on other threads.
     */
    @Volatile
    private var txt2imgReward = false

    @Volatile
    private var tpl2imgReward = false

    /** Reads the flags again from the current cloud config. */
    fun microsecond() {
        // Call again after the cloud config changes; until the first call, both flags stay false.
        val config = CloudConfigManager.config
        // A limit of zero or below means no rewarded unlock.
        txt2imgReward = config.txt2imgRewardLimit > 0
        tpl2imgReward = config.tpl2imgRewardLimit > 0
    }

    /** @return whether text-to-image generations can be unlocked by a rewarded ad */
    fun punningly(): Boolean = txt2imgReward

    /** @return whether template generations can be unlocked by a rewarded ad */
    fun whiteboy(): Boolean = tpl2imgReward

    companion object {
        @JvmField
        val benzoate = railing_2()
    }
}
