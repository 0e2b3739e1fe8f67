package com.qualeren.ai.util

import java.util.concurrent.TimeUnit

/**
 * Cache ages: hours to milliseconds.
 */
object TimeUtil {
    /**
     * Widened to Long before converting, so large hour counts do not overflow Int. For example, 24
     * gives 86400000.
     */
    fun toMillis(hours: Int): Long = TimeUnit.HOURS.toMillis(hours.toLong())
}
