/*
 * Sets up HTTP at app startup through AndroidX App Startup, which runs it after
 * YoloStorageHttpInitializer. create first loads and checks host settings through
 * HttpConfigManager. It then builds one Gson with a custom object-to-number strategy and hands it
 * to GsonUtils. Next it registers two Retrofit builders with InvokerRegistry under string keys.
 * Last, it adds interceptors when the Application implements HttpInterceptorProvider.
 */
package com.bribeza.networklibrary.initializer

import android.content.Context

import androidx.startup.Initializer

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.bribeza.cache.storage.initializer.YoloStorageHttpInitializer
import com.bribeza.networklibrary.http.base.api.InvokerRegistry
import com.bribeza.networklibrary.http.gson.ObjectToNumberStrategy
import com.bribeza.networklibrary.http.intercept.HttpInterceptor
import com.bribeza.networklibrary.http.intercept.HttpInterceptorManager
import com.bribeza.networklibrary.http.retrofit.adapter.flow.FlowCallAdapterFactory
import com.bribeza.networklibrary.initializer.config.HttpConfigManager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class YoloRepositoryHttpInitializer : Initializer<Boolean> {
    private val tag = "YoloRepositoryHttp"

    override fun create(context: Context): Boolean {
        // This must come first: measurement throws IllegalStateException when a setting is
        // missing, so startup fails before any builder is registered.
        HttpConfigManager.measurement(context)

        val gson: Gson = GsonBuilder().apply {
            setObjectToNumberStrategy(ObjectToNumberStrategy())
        }.create()
        GsonUtils.setGsonDelegate(gson)

        val commonRetrofitBuilder = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson)) // 增加解析
        }

        val businessRetrofitBuilder = Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(gson)) // 增加解析
            addCallAdapterFactory(FlowCallAdapterFactory.create()) // 增加 Flow<> 的返回类型的支持
        }

        // The Flow adapter factory is added to the common builder here rather than in its apply
        // block, so both registered builders end up with the Gson converter and the Flow adapter.
        InvokerRegistry.setCallAdapterFactory("yolo_http_key", commonRetrofitBuilder.addCallAdapterFactory(FlowCallAdapterFactory.create()))
        InvokerRegistry.setCallAdapterFactory("yolo_business_http_key", businessRetrofitBuilder)

        (context.applicationContext as? HttpInterceptorProvider)?.apply {
            val interceptors = interceptors()
            // This is reached only when the Application implements HttpInterceptorProvider;
            // otherwise no interceptors are added.
            HttpInterceptorManager.addInterceptors(interceptors)
        }
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(YoloStorageHttpInitializer::class.java)
    }

    interface HttpInterceptorProvider {
        fun interceptors(): List<HttpInterceptor>
    }

}
