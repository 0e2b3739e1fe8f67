package com.bribeza.networklibrary.http.retrofit.adapter.flow

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse
import retrofit2.Response

/**
 * Adapts Call<T> to a cold Flow<Response<T>> that sends the request (a fresh clone) each time
 * it is collected and emits the whole response, whatever its status; only a failed call ends the
 * flow with an error.
 */
class ResponseCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<Response<T>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<Response<T>> = flow {
        // A fresh clone is used for each collection, since a Call runs only once. An error status
        // is emitted, not thrown, so the collector must check isSuccessful.
        emit(call.clone().awaitResponse())
    }
}
