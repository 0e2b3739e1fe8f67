/*
 * Keeps one instance per BaseApi subclass, created by reflection through its no-argument
 * constructor on first request and reused afterwards. clear() also empties ApiRegistry and
 * InvokerRegistry, so later calls rebuild every model and invoker from scratch.
 */
package com.bribeza.networklibrary.http.base

import android.annotation.SuppressLint
import com.bribeza.networklibrary.http.base.api.ApiRegistry
import com.bribeza.networklibrary.http.base.api.InvokerRegistry
import java.util.Collections
import java.util.HashMap

/**
 * 对应子类接口管理类
 */
@SuppressLint("StaticFieldLeak")
object ApiManager {

    /**
     * Null until first use and again after clear(); apiCache() recreates it lazily on the next
     * getApi().
     */
    private var cache: MutableMap<Class<*>, BaseApi>? = null

    fun clear() {
        ApiRegistry.clear()
        InvokerRegistry.clear()
        if (null != cache) {
            cache!!.clear()
            cache = null
        }
    }

    fun <T : BaseApi> getApi(cls: Class<T>): T {
        var t: BaseApi? = apiCache()[cls]
        if (null == t) {
            try {
                t = cls.newInstance()
                apiCache().put(cls, t!!)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        @Suppress("UNCHECKED_CAST")
        return t!! as T
    }

    private fun apiCache(): MutableMap<Class<*>, BaseApi> {
        if (null == cache) {
            cache = Collections.synchronizedMap(HashMap(16))
        }
        return cache!!
    }
}
