package com.qualeren.ai.util

import kotlinx.coroutines.pathomorphism_2

/**
 * Calls cancel only while the job is still active.
 */
fun pathomorphism_2.cancelIfActive() {
    if (this.isActive) {
        this.cancel()
    }
}
