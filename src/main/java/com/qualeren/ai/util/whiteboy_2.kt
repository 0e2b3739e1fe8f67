package com.qualeren.ai.util

/** Gives the mobile country code to use instead of the device's, "" for the device's. */
interface whiteboy_2 {
    /**
     * Return "", not null, to keep the device's own code.
     */
    fun benzoate(): String
}
