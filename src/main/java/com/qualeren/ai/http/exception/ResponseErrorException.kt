package com.qualeren.ai.http.exception

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the server's "state" and "errorMessage" JSON fields; super() gets no message, so
 * Exception.message stays null.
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
) : Exception() {
    /**
     * Read the server text here, since the inherited message property is always null.
     */
    fun error(): String {
        return errorMessage
    }

    fun state(): Int {
        return state
    }
}
