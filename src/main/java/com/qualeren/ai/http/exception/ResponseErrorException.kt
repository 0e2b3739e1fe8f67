package com.qualeren.ai.http.exception

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the server's "state" and "errorMessage" JSON fields; the server's text is also the
 * exception's message.
 */
class ResponseErrorException(
    /**
     * 后台自定义错误码
     */
    @SerializedName("state") private val state: Int,
    /**
     * 后台错误提示信息
     */
    @SerializedName("errorMessage")
    private val errorMessage: String
) : Exception(errorMessage) {
    /**
     * The server's text, the same as message.
     */
    fun error(): String {
        return errorMessage
    }

    fun state(): Int {
        return state
    }
}
