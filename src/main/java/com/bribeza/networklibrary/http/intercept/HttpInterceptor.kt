package com.bribeza.networklibrary.http.intercept

import okhttp3.Interceptor

/**
 * An OkHttp interceptor that the application hands in (YoloRepositoryHttpInitializer's
 * HttpInterceptorProvider); the business client adds every one of them.
 */
interface HttpInterceptor : Interceptor
