package com.qualeren.ai.common

/**
 * A value on its way from a repository to the screen: loading (maybe with data to show meanwhile),
 * success with its data, or an error with a message, the cause when there is one, and any data to
 * show anyway.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val throwable: Throwable? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Use this for an error that has only a message; throwable stays null.
         */
        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> error(throwable: Throwable, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, throwable.message, throwable)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
