/*
 * Holds per-key ApiInvoker hooks and forwards Retrofit.Builder settings to RetrofitProvider.
 * ApiModel calls dispatch() for each proxied method. dispatch() returns the invoker's result. It
 * returns null when no map exists, when no invoker is registered for the key, or when the invoker
 * throws, and that null makes ApiModel call the service itself.
 */
package com.bribeza.networklibrary.http.base.api

import java.lang.reflect.Method
import java.util.Collections
import java.util.LinkedHashMap
import retrofit2.Retrofit

/**
 * 需手动注册的动态类
 * 目前支持的内容：
 * 1 -- 组装Retrofit的Builder
 * 2 -- 监管service方法执行的监管人 --- 如用于方法的拦截(如拦截后变换成自己的异步处理等等)
 */
class InvokerRegistry {
    companion object {
        /**
         * Null until the first register() and again after clear(). Registering under an existing
         * key replaces the earlier invoker.
         */
        private var invokers: MutableMap<String, ApiInvoker>? = null

        fun register(key: String, invoker: ApiInvoker) {
            invokerMap().put(key, invoker)
        }

        fun clear() {
            if (null != invokers) {
                invokers!!.clear()
                invokers = null
            }
        }

        /**
         * Stores the builder under the default key; a null builder puts a plain Retrofit.Builder.
         */
        fun setCallAdapterFactory(factory: Retrofit.Builder?) {
            RetrofitProvider.putCallAdapterFactory(factory = factory)
        }

        fun setCallAdapterFactory(key: String, factory: Retrofit.Builder?) {
            RetrofitProvider.putCallAdapterFactory(key, factory)
        }

        /**
         * 具体调用处理case，如果没有为key注册处理则这里返回null
         */
        fun dispatch(
            key: String,
            service: Any?,
            method: Method,
            args: Array<Any?>?,
            apiModel: ApiModel<*>
        ): Any? {
            if (null != invokers) {
                try {
                    val invoker: ApiInvoker? = invokers?.get(key)
                    return invoker?.invoke(service, method, args, apiModel)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
            return null
        }

        private fun invokerMap(): MutableMap<String, ApiInvoker> {
            if (invokers == null) {
                invokers = Collections.synchronizedMap(LinkedHashMap<String, ApiInvoker>())
            }
            return invokers!!
        }
    }
}
