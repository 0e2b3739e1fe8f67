package com.qualeren.ai.util

import com.qualeren.ai.http.HttpResult
import com.qualeren.ai.http.exception.ResponseErrorException

// Error codes 0, 7 and 8 are all treated as success.
fun <T> HttpResult<T>.dataOrThrow(): T {
    // Any other code throws with the server's code and message. On success data must be non-null
    // or this throws a NullPointerException.
    return if (this.error == 0 || this.error == 7 || this.error == 8) {
        this.data!!
    } else {
        throw ResponseErrorException(this.error, this.msg)
    }
}
