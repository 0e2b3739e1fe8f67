package com.bribeza.networklibrary.http.librequest

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.bribeza.networklibrary.common.model.HttpResult
import com.bribeza.networklibrary.http.base.api.RetrofitProvider
import com.bribeza.networklibrary.http.librequest.task.ResponseCallback
import com.bribeza.networklibrary.http.librequest.task.ResponseTask
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The library's own request layer (visitor login, VIP status, subscription config, purchase
 * verification): POSTs a request object as JSON to a full URL and reads the server's
 * {"error", "msg", "data"} answer, calling back on the main thread.
 */
class HttpClient private constructor() {

    private val client = RetrofitProvider.newClientBuilder().build()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> post(url: String, request: BaseRequest, cls: Class<T>, callback: ResponseCallback<T>) {
        post(url, request, cls) { task -> callback.onResult(task) }
    }

    fun <T> post(url: String, request: BaseRequest, cls: Class<T>, callback: (ResponseTask<T>) -> Unit) {
        val gson = GsonUtils.getGson()
        val body = gson.toJson(request).toRequestBody(JSON)
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(callback, ResponseTask(-1, e.message ?: "", null))
            }

            override fun onResponse(call: Call, response: Response) {
                val task: ResponseTask<T> = try {
                    response.use {
                        if (!it.isSuccessful) {
                            ResponseTask(-1, "HTTP ${it.code}", null)
                        } else {
                            val type = TypeToken.getParameterized(HttpResult::class.java, cls).type
                            val result: HttpResult<T>? = gson.fromJson(it.body!!.charStream(), type)
                            ResponseTask(result?.error ?: -1, result?.msg ?: "", result?.data)
                        }
                    }
                } catch (e: Exception) {
                    ResponseTask(-1, e.message ?: "", null)
                }
                deliver(callback, task)
            }
        })
    }

    private fun <T> deliver(callback: (ResponseTask<T>) -> Unit, task: ResponseTask<T>) {
        mainHandler.post { callback(task) }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val shared by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = shared
    }
}
