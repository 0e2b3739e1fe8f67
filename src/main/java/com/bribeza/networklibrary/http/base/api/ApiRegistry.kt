/*
 * Groups ApiModel objects by the interface their proxy implements, so that one interface with one
 * base URL reuses a single model. getOrCreate() scans the list for a matching URL and builds a
 * model if none matches. register() then stores that model, skipping it when an equal one is
 * already in the list.
 */
package com.bribeza.networklibrary.http.base.api

import android.text.TextUtils
import java.util.Collections
import java.util.HashMap
import okhttp3.OkHttpClient

/**
 * 记录api的注册
 */
internal object ApiRegistry {
    @Volatile
    private var registry: MutableMap<Class<*>, MutableList<ApiModel<*>>>? = null
    /**
     * Registry entries are keyed by the interface class that the proxy implements.
     */
    private fun register(apiModel: ApiModel<*>) {
        // Reading interfaces[0] needs create() to have built the proxy, which implements only the
        // model's class.
        val cls: Class<*> = apiModel.create()!!.javaClass.interfaces[0]
        val apiModels = listFor(cls)!!
        if (!apiModels.contains(apiModel)) {
            apiModels.add(apiModel)
        }
        registryMap().put(cls, apiModels)
    }

    private fun registryMap(): MutableMap<Class<*>, MutableList<ApiModel<*>>> {
        if (null == registry) {
            registry = Collections.synchronizedMap(HashMap(16))
        }
        return registry!!
    }

    /**
     * A fresh list is not stored here; register() puts it into the map.
     */
    private fun listFor(c: Class<*>): MutableList<ApiModel<*>>? {
        var apiModels: MutableList<ApiModel<*>>? = registryMap()[c]
        if (null == apiModels) {
            apiModels = Collections.synchronizedList(ArrayList())
        }
        return apiModels
    }

    fun clear() {
        registry?.clear()
        registry = null
    }

    fun <T> getOrCreate(
        client: OkHttpClient? = null,
        cls: Class<T>,
        baseUrl: String,
        key: String = ApiConstants.DEFAULT_KEY
    ): ApiModel<T> {
        // Lookup uses the interface class, the same key that register() stores under.
        val apiModels = listFor(cls)!!
        var apiModel: ApiModel<T>? = null
        for (model in apiModels) {
            // An empty stored URL is compared as "". A matched model keeps its own client and key,
            // and the arguments passed in are not used.
            val baseUrlTmp: String = if (TextUtils.isEmpty(model.baseUrl)) "" else model.baseUrl
            if (baseUrlTmp == baseUrl) {
                @Suppress("UNCHECKED_CAST")
                apiModel = model as ApiModel<T>
                break
            }
        }
        if (null == apiModel) {
            apiModel = ApiModel(key, client, baseUrl, cls)
        }
        register(apiModel)
        return apiModel
    }
}
