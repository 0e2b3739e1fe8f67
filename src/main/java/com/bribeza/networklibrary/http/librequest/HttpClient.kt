/*
 * A caller's post first fills the request's common fields in place and then serializes it with
 * GsonUtils' Gson. It is then enqueued on one shared OkHttp client. A connection failure, a
 * non-2xx status and a parsing exception all become a ResponseTask with code -1. A 2xx body is
 * read as HttpResult<T>. Every outcome is handed to the callback through the main-thread handler,
 * so callers never touch UI from OkHttp's threads.
 */
package com.bribeza.networklibrary.http.librequest

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.installl.InstallManager
import com.bribeza.base.util.measurement_2
import com.bribeza.base.util.opportunist_2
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
 * verification, install params): POSTs a request object as JSON to a full URL, its common fields
 * (device, app, time, user, install source) filled as the app's RequestContent.create fills them,
 * and reads the server's {"error", "msg", "data"} answer, calling back on the main thread.
 */
class HttpClient private constructor() {

    /**
     * Built once from RetrofitProvider's builder. Unlike the business API's client, it gets none
     * of HttpInterceptorManager's interceptors.
     */
    private val client = RetrofitProvider.newClientBuilder().build()
    /**
     * Bound to the main looper, so every callback of post runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun <T> post(url: String, request: BaseRequest, cls: Class<T>, callback: ResponseCallback<T>) {
        // Lets callers that pass a ResponseCallback object use the lambda version.
        post(url, request, cls) { task -> callback.onResult(task) }
    }

    fun <T> post(url: String, request: BaseRequest, cls: Class<T>, callback: (ResponseTask<T>) -> Unit) {
        // Mutates the request itself, so reposting the same object keeps the values filled the
        // first time, such as ts.
        fillCommon(request)
        val gson = GsonUtils.getGson()
        val body = gson.toJson(request).toRequestBody(JSON)
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Connection failures and cancellations arrive here with no HTTP response.
                deliver(callback, ResponseTask(-1, e.message ?: "", null))
            }

            override fun onResponse(call: Call, response: Response) {
                val task: ResponseTask<T> = try {
                    response.use {
                        // Any non-2xx status, such as 500, becomes code -1 with message "HTTP
                        // 500". The body is not read.
                        if (!it.isSuccessful) {
                            ResponseTask(-1, "HTTP ${it.code}", null)
                        } else {
                            // T is erased at runtime, so HttpResult<cls> is built from the class
                            // passed in.
                            val type = TypeToken.getParameterized(HttpResult::class.java, cls).type
                            // A missing body throws here and ends as code -1 in the catch below.
                            // Gson returns null for an empty body, which also gives -1.
                            val result: HttpResult<T>? = gson.fromJson(it.body!!.charStream(), type)
                            ResponseTask(result?.error ?: -1, result?.msg ?: "", result?.data)
                        }
                    }
                } catch (e: Exception) {
                    // Catches malformed JSON as well as the missing body.
                    ResponseTask(-1, e.message ?: "", null)
                }
                deliver(callback, task)
            }
        })
    }

    /** Fills the common fields the caller left empty; a field the caller set keeps its value. */
    private fun fillCommon(request: BaseRequest) {
        val app = Utils.getApp()
        // Each provider is called only when its field is empty, so values the caller set cost
        // nothing to fill.
        request.did = request.did.ifEmpty { opportunist_2.peroxidate(app) }
        request.gaid = request.gaid.ifEmpty { opportunist_2.edinburghshire(app) }
        request.mcc = request.mcc.ifEmpty { opportunist_2.opportunist(app) }
        request.mnc = request.mnc.ifEmpty { opportunist_2.railing(app) }
        request.pkg = request.pkg.ifEmpty { AppUtils.getAppPackageName() }
        request.lang = request.lang.ifEmpty { opportunist_2.wps(app) }
        request.cv = request.cv.ifEmpty { AppUtils.getAppVersionName() }
        // A ts of 0 counts as unset.
        if (request.ts == 0L) request.ts = opportunist_2.tontru()
        // The device check runs only when the caller left the flag false. A true value from the
        // caller stays true.
        request.isRooted = request.isRooted || opportunist_2.backwoodsman(app)
        request.isVPNUsed = request.isVPNUsed || measurement_2.punningly()
        request.phoneBrand = request.phoneBrand.ifEmpty { Build.BRAND }
        request.phoneModel = request.phoneModel.ifEmpty { Build.MODEL }
        request.osVer = request.osVer.ifEmpty { Build.VERSION.RELEASE }
        // Applies only when uid is null or empty, and then replaces both uid and token, even a
        // token the caller set.
        BaseAuthManager.currentUserOrCached()?.takeIf { request.uid.isNullOrEmpty() }?.let {
            request.uid = it.uid
            request.token = it.token
        }
        // Skipped when the caller set utmSource or no install info exists. An install without a
        // source gets only utmSource, from InstallManager.getGpUtmSource. Otherwise all six UTM
        // fields are copied from the install info.
        InstallManager.getInstallInfo()?.takeIf { request.utmSource.isNullOrEmpty() }?.let { info ->
            if (info.utmSource.isNullOrEmpty()) {
                request.utmSource = InstallManager.getGpUtmSource()
            } else {
                request.utmSource = info.utmSource
                request.utmCampaign = info.utmCampaign
                request.utmMedium = info.utmMedium
                request.utmContent = info.utmContent
                request.utmCountry = info.utmCountry
                request.utmCreativeId = info.utmCreativeId
            }
        }
    }

    private fun <T> deliver(callback: (ResponseTask<T>) -> Unit, task: ResponseTask<T>) {
        // Posting to the main handler is the single point that moves every outcome onto the main
        // thread.
        mainHandler.post { callback(task) }
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still share one
         * instance and one OkHttp client.
         */
        private val shared by lazy { HttpClient() }

        @JvmStatic
        fun getInstance(): HttpClient = shared
    }
}
