package com.qualeren.ai.util

import android.os.Handler
import android.os.Looper
import java.util.Random

/**
 * Progress simulator utility class
 *
 * Simulates gradually increasing progress.
 */
class ProgressSimulator {

    /**
     * Number of steps run so far
     */
    private var tick = 0

    /** Set by cancel: steps still pending do nothing. */
    @Volatile
    private var cancelled = false

    /**
     * Schedule the next progress step
     *
     * @param count exclusive upper bound of the random delay, in units of 100 milliseconds
     * @param updateProgress callback that receives progress updates and completion
     */
    fun scheduleNext(count: Int, updateProgress: ProgressListener) {
        // Execute the next step after a random delay of 0 to (count - 1) * 100 milliseconds
        val delay = Random().nextInt(count) * 100L

        // The handler is shared by every instance on the main looper, so each step runs on the UI
        // thread.
        handler.postDelayed({
            if (cancelled) return@postDelayed
            // tick * 3 plus a random number between 0 and 2, capped at 99
            val size = Random().nextInt(3).let { Math.min((tick * 3) + it, 99) }
            // Report the progress if it hasn't reached the maximum value
            if (tick * 3 < 99) {
                updateProgress.onProgress(size)
                // Continue the next progress simulation
                scheduleNext(count, updateProgress)
            } else {
                updateProgress.reset()
            }

            // Increase tick count at the end
            tick++
        }, delay)
    }

    fun cancel() {
        // The pending step sees the flag and stops, so no later step is scheduled either.
        cancelled = true
    }

    companion object {
        /**
         * Progress maximum value
         */
        const val PROGRESS_MAX = 100

        /**
         * Large step value (15%)
         */
        const val LARGE_STEP = 15

        /**
         * Small step value (5%)
         */
        const val SMALL_STEP = 5

        private val handler = Handler(Looper.getMainLooper())
    }
}
