package com.bribeza.networklibrary.http.librequest.task

/**
 * One finished request of HttpClient: the server's error code (0 = ok; -1 when the request itself
 * failed), its message and the parsed data.
 */
class ResponseTask<T>(private val code: Int, private val msg: String, private val data: T?) {

    /** The server answered error 0 with data. */
    val isSuccess: Boolean
        get() = code == 0 && data != null

    /** The parsed data; null unless isSuccess. */
    @Suppress("UNCHECKED_CAST")
    fun result(): T = data as T

    /**
     * -1 means the request got no answer. Any other nonzero value is the server's own error code.
     */
    fun code(): Int = code

    fun msg(): String = msg
}
