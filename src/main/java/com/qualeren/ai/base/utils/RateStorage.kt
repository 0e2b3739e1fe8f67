/*
 * Keeps rating prompt state in YoloCache: a counter bumped on each shouldShowRate call, and a flag
 * that, once set by markRateFinished, stops further prompts.
 */
package com.qualeren.ai.base.utils

import com.bribeza.cache.storage.YoloCache

object RateStorage {

    private const val KEY_CLICK_DOWNLOADED_COUNT = "sp_key_rate_click_downloaded_count"


    private const val KEY_IS_RATE_FINISH = "sp_key_rate_is_rate_finish"

    fun incrementDownloadedCount() {
        val count = YoloCache.getInt(KEY_CLICK_DOWNLOADED_COUNT, 0)
        YoloCache.put(KEY_CLICK_DOWNLOADED_COUNT, count + 1)
    }

    fun markRateFinished() {
        YoloCache.put(KEY_IS_RATE_FINISH, true)
    }

    fun isRateFinished(): Boolean {
        return YoloCache.getBoolean(KEY_IS_RATE_FINISH, false)
    }

    /**
     * Each call made before the flag is set increments the count first, so the 1st and 3rd calls
     * return true and the 2nd and the 4th onward return false.
     */
    fun shouldShowRate(): Boolean {
        if (isRateFinished()) {
            return false
        }
        incrementDownloadedCount()
        val downloadedCount = YoloCache.getInt(KEY_CLICK_DOWNLOADED_COUNT, 0)
        return downloadedCount == 1 || downloadedCount == 3
    }

}
