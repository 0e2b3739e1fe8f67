/*
 * Builds random strings of letters and digits from one SecureRandom that all calls share.
 */
package com.bribeza.networklibrary.common.util

import java.security.SecureRandom

object RandomStrings {

    private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()

    /**
     * count characters drawn from A-Z, a-z and 0-9.
     */
    fun randomAlphanumeric(count: Int): String {
        val sb = StringBuilder(count)
        // Each character is one of 62, picked uniformly by nextInt(62). A count of 0 gives "".
        repeat(count) { sb.append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)]) }
        return sb.toString()
    }
}
