package com.qualeren.ai.fcm

import android.util.Log

/**
 * Both logThing overloads log under this tag.
 */
private const val TAG = "TokenManager"

/** Writes the text to the log. */
internal fun String.logThing() {
    Log.d(TAG, this)
}

/** Writes the failure to the log. */
internal fun Throwable.logThing() {
    // Logs at warning level with the stack trace, while text logs at debug level.
    Log.w(TAG, message, this)
}
