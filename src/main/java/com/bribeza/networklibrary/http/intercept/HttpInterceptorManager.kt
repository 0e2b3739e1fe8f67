package com.bribeza.networklibrary.http.intercept

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the interceptors the application provides, in the order they were added.
 */
object HttpInterceptorManager {

    private val interceptors = CopyOnWriteArrayList<HttpInterceptor>()

    fun addInterceptors(list: List<HttpInterceptor>) {
        // Appends without checking for duplicates, so adding a list twice runs each interceptor
        // twice.
        interceptors.addAll(list)
    }

    fun interceptors(): List<HttpInterceptor> = interceptors
}
