package com.bribeza.networklibrary.http.librequest.task

/**
 * Receives a finished request of HttpClient on the main thread.
 */
abstract class ResponseCallback<T> {
    /**
     * Check task.isSuccess before reading task.result(), which may be null.
     */
    abstract fun onResult(task: ResponseTask<T>)
}
