package com.bribeza.networklibrary.http.core

import com.bribeza.networklibrary.http.base.BaseApi
import com.bribeza.networklibrary.http.base.api.RetrofitProvider
import com.bribeza.networklibrary.http.intercept.HttpInterceptorManager
import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import okhttp3.OkHttpClient

/**
 * The business-line API: its host comes from http_yolo_config.json (http_business.hostUrl), its
 * Retrofit builder is the one YoloRepositoryHttpInitializer registers under
 * "yolo_business_http_key" (Gson converter and Flow call adapter), and its client carries the
 * interceptors the application provides.
 */
class edinburghshire_2 : BaseApi {

    override fun baseUrl(cls: Class<*>): String {
        // Retrofit needs a base URL that ends in "/"; the paths themselves start at the host root.
        return HttpConfigManager.businessHostUrl().trimEnd('/') + "/"
    }

    /**
     * Must match the key the Retrofit builder is registered under, or the lookup fails.
     */
    override val key: String
        get() = "yolo_business_http_key"

    override fun clientBuilder(): OkHttpClient.Builder {
        val builder = RetrofitProvider.newClientBuilder()
        // Interceptors run in the order the application added them, on a new builder each call.
        HttpInterceptorManager.interceptors().forEach { builder.addInterceptor(it) }
        return builder
    }
}
