/*
 * Creates one DownloadService when the object loads. It uses Retrofit with a Gson converter, the
 * base URL from contrapuntal_2.punningly(), and an OkHttp client that retries failed connections;
 * api() returns that instance.
 */
package com.qualeren.ai.http

import com.qualeren.ai.http.api.DownloadService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object FileApiClient {

    /**
     * Timeouts are in seconds and must stay declared above service, because buildClient runs while
     * service initializes and would otherwise read 0.
     */
    private var connectTimeout = 10L
    private var readTimeout = 30L
    private var writeTimeout = 30L

    private val service: DownloadService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(com.bribeza.base.app.contrapuntal_2.punningly())
        .client(buildClient())
        .build()
        .create(DownloadService::class.java)

    private fun buildClient() = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .build()

    fun api(): DownloadService = service
}
