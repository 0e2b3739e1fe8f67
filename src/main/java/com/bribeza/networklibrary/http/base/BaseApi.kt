/*
 * Base for API holders. create() joins baseUrl(cls) with each non-empty path key plus a slash,
 * then asks ApiRegistry for the model under that URL and returns its proxy.
 */
package com.bribeza.networklibrary.http.base

import android.text.TextUtils
import com.bribeza.networklibrary.http.base.api.ApiConstants
import com.bribeza.networklibrary.http.base.api.ApiRegistry
import okhttp3.OkHttpClient

/**
 * 请求接口父类,若有多个baseUrl请统一在这里取
 */
interface BaseApi {

    fun <T> create(cls: Class<T>, vararg pathKeys: String?): T {
        val url = StringBuffer()
        url.append(baseUrl(cls))
        // For example, base "b/" with keys "v1", null and "" gives "b/v1/", because null and empty
        // keys are skipped.
        for (item: String? in pathKeys) {
            if (!TextUtils.isEmpty(item)) {
                url.append(item).append("/")
            }
        }
        return ApiRegistry.getOrCreate(clientBuilder().build(), cls, url.toString(), key).create()
    }

    /**
     * 通过子类来实现，一个项目可以由多个baseUrl
     */
    fun baseUrl(cls: Class<*>): String

    /**
     * 全局单例共享的key
     */
    val key: String
        get() = ApiConstants.DEFAULT_KEY

    /**
     * 客户端定制
     */
    fun clientBuilder(): OkHttpClient.Builder
}
