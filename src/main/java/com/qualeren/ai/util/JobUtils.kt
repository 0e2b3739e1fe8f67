/*
 * Cancels a coroutine Job only while it is still active; otherwise does nothing.
 */
package com.qualeren.ai.util

import kotlinx.coroutines.Job

fun Job.cancelSafely() {
    if (this.isActive) {
        this.cancel()
    }
}
