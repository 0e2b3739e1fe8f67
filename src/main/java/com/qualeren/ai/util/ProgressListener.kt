package com.qualeren.ai.util

interface ProgressListener {
    /**
     * The range and units of fraction are not fixed by this interface.
     */
    fun onProgress(fraction: Int)
    fun reset()
}
