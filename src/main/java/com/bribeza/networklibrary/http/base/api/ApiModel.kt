/*
 * Wraps one API interface, base URL and client as a lazily made dynamic proxy. On each proxied
 * call it builds a Retrofit service through RetrofitProvider. It then offers the call to the
 * invoker registered under the key, and calls the service method directly when that invoker
 * returns null.
 */
package com.bribeza.networklibrary.http.base.api

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient

/**
 * api处理过程的model
 */
class ApiModel<T>(
    private val key: String = ApiConstants.DEFAULT_KEY,
    private var client: OkHttpClient?,
    val baseUrl: String, private val cls: Class<T>
) {
    /**
     * Cached proxy. create() builds it once and returns the same object after that.
     */
    private var instance: T? = null

    private fun resolveClient(): OkHttpClient {
        if (client == null) {
            client = RetrofitProvider.clientFor()
        }
        return client!!
    }

    /**
     * The Retrofit service is rebuilt on every call, so builder changes made for the key apply to
     * later calls.
     */
    private fun invocationHandler(): InvocationHandler {
        return InvocationHandler { target, method, args ->
            val service: T = RetrofitProvider.retrofitFor(baseUrl, resolveClient(), key)
                .create(cls)
            val result: Any? = InvokerRegistry.dispatch(key, service, method, args, self())
            result ?: if (args != null) {
                method.invoke(service, *args)
            } else {
                method.invoke(service)
            }
        }
    }

    private fun self(): ApiModel<T> {
        return this
    }

    fun create(): T {
        if (instance == null) {
            instance = Proxy.newProxyInstance(
                cls.classLoader,
                arrayOf(cls),
                invocationHandler()
            ) as T
        }
        return instance!!
    }

    /**
     * Equality compares client, base URL and interface class; the key is not part of it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ApiModel::class.java != other?.javaClass) return false

        val apiModel = other as ApiModel<*>

        if (client != apiModel.client) return false
        if (baseUrl != apiModel.baseUrl) return false
        return if (cls != apiModel.cls) false else true
    }

    override fun hashCode(): Int {
        var result = if (client != null) client.hashCode() else 0
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + cls.hashCode()
        return result
    }
}
