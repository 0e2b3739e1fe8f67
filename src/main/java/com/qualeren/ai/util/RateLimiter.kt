/*
 * Lets each key pass at most once per time window, tracking the last accepted time for each key
 * under the instance lock. forget clears a key so that its next call passes.
 */
package com.qualeren.ai.util

import android.os.SystemClock
import java.util.concurrent.TimeUnit

class RateLimiter<KEY>(duration: Int, timeUnit: TimeUnit) {
    private val lastTimes = androidx.collection.ArrayMap<KEY, Long>()
    private val windowMillis: Long = timeUnit.toMillis(duration.toLong())

    private fun uptimeMillis(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun forget(key: KEY) {
        lastTimes.remove(key)
    }

    @Synchronized
    fun tryAcquire(key: KEY): Boolean {
        val lastTime = lastTimes[key]
        val currentTime = uptimeMillis()

        if (lastTime == null) {
            lastTimes[key] = currentTime
            return true
        }

        // The gap must be strictly longer than the window. With a 10 s window and a pass at 1000
        // ms, a call at 11000 fails and one at 11001 passes. Refused calls do not move the stored
        // time.
        if (currentTime - lastTime > windowMillis) {
            lastTimes[key] = currentTime
            return true
        }

        return false
    }
}
