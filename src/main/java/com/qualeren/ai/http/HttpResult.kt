/*
 * Generic server response wrapper holding an optional payload, a message and an error code.
 */
package com.qualeren.ai.http

data class HttpResult<T>(
    var data: T? = null,
    var msg: String = "",
    var error: Int = 0
)
