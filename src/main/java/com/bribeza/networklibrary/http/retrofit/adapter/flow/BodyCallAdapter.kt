package com.bribeza.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse
import retrofit2.HttpException

/**
 * Adapts Call<T> to a cold Flow<T> that sends the request (a fresh clone) each time it is
 * collected and emits the body once; an HTTP error status, an empty body or a failed call ends
 * the flow with that error.
 */
class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<T>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<T> = flow {
        // A Call runs only once, so a clone is needed for each collection. Reusing the call would
        // throw on the second collect.
        val response = call.clone().awaitResponse()
        if (!response.isSuccessful) throw HttpException(response)
        // Retrofit gives a null body for 204 and 205 answers. The flow fails here instead of
        // emitting null as a non-null T.
        emit(response.body() ?: throw KotlinNullPointerException("Response body is null: $response"))
    }
}
