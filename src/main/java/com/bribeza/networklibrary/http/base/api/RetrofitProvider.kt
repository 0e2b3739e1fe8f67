/*
 * Caches one OkHttpClient and one Retrofit.Builder per key and builds Retrofit instances from
 * them. Entries appear lazily: clientFor() and factoryFor() make a default and store it the first
 * time a key is seen, while putClient() and putCallAdapterFactory() overwrite what is there.
 * Builders are shared between calls, so retrofitFor() locks the builder while it sets the URL and
 * client and builds.
 */
package com.bribeza.networklibrary.http.base.api

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Retrofit与Client的创建与管理
 */
internal object RetrofitProvider {
    /**
     * 请求的客户端校验结果的超时时间
     */
    private const val FIRST_TIMEOUT_MS = 20000L

    /**
     * 服务器与客户端数据交互的处理时间，及response数据的下载完成时间
     */
    private const val SECOND_TIMEOUT_MS = 20000L

    /**
     * 空闲链接最大存活时间
     */
    private const val KEEP_ALIVE_MINUTES = 5L

    /**
     * 空闲链接最大数量
     */
    private const val MAX_IDLE_CONNECTIONS = 10
    private val clientCache: MutableMap<String, OkHttpClient> = ConcurrentHashMap()
    private val factoryCache: MutableMap<String, Retrofit.Builder> = ConcurrentHashMap()

    fun retrofitFor(
        baseUrl: String,
        client: OkHttpClient?,
        key: String = ApiConstants.DEFAULT_KEY
    ): Retrofit {
        // A supplied client is used as it is; a null one falls back to the cached client for the
        // key.
        var resolvedClient = client
        if (null == resolvedClient) {
            resolvedClient = clientFor(key)
        }
        // Storing happens only for a new key; putClient() turns a null client into a fresh default
        // one.
        if (!clientCache.containsKey(key)) {
            putClient(key, client)
        }
        val factory = factoryFor(key)
        // Retrofit.Builder keeps the last baseUrl and client set on it, so without this lock two
        // threads sharing the key could mix each other's values.
        return synchronized(factory) {
            factory
                .baseUrl(baseUrl)
                .client(resolvedClient)
                .build()
        }
    }

    fun create(baseUrl: String?): Retrofit {
        // Rejects null or empty URLs before Retrofit sees them, then uses the default key's
        // builder and client.
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw NullPointerException("baseUrl is null or \"\".")
        }
        return factoryFor()
            .baseUrl(baseUrl)
            .client(clientFor())
            .build()
    }

    fun newClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(FIRST_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(SECOND_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_MINUTES, TimeUnit.MINUTES))
    }

    fun defaultFactory(): Retrofit.Builder {
        return Retrofit.Builder()
    }

    fun putCallAdapterFactory(
        key: String = ApiConstants.DEFAULT_KEY,
        factory: Retrofit.Builder?
    ) {
        factoryCache[key] = factory ?: defaultFactory()
    }

    fun putClient(key: String = ApiConstants.DEFAULT_KEY, client: OkHttpClient?) {
        clientCache[key] = client ?: newClientBuilder().build()
    }

    fun factoryFor(key: String = ApiConstants.DEFAULT_KEY): Retrofit.Builder {
        var adapter = factoryCache[key]
        if (null == adapter) {
            adapter = defaultFactory()
        }
        if (!factoryCache.containsKey(key)) {
            factoryCache[key] = adapter
        }
        return adapter!!
    }

    fun clientFor(key: String = ApiConstants.DEFAULT_KEY): OkHttpClient {
        var client = clientCache[key]
        if (null == client) {
            client = newClientBuilder().build()
        }
        if (!clientCache.containsKey(key)) {
            putClient(key, client)
        }
        return client
    }

}
