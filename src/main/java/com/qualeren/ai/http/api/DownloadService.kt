/*
 * Moves raw bytes to and from URLs given per call, returning unparsed OkHttp bodies.
 */
package com.qualeren.ai.http.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

interface DownloadService {

    /**
     * Streaming leaves the body unbuffered, so callers must read and close it; the identity
     * encoding header requests uncompressed bytes.
     */
    @GET
    @Streaming
    @Headers("Accept-Encoding:identity")
    suspend fun download(@Url url: String): ResponseBody

    @POST
    @JvmSuppressWildcards
    fun upload(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

}
