/*
 * Keeps the device's Firebase Cloud Messaging token registered with the app's server and manages
 * its topic subscriptions. The token and a registration-success flag live in YoloCache. saveToken
 * stores a new token and clears the flag, and registerToken uploads the token and sets the flag
 * from the outcome. registerTokenIfNeeded uploads the cached token, or fetches one from Firebase,
 * when no upload is running and the flag is unset. The topic methods subscribe by country and VIP
 * state and log each asynchronous result.
 */
package com.qualeren.ai.fcm

import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.qualeren.ai.http.HttpResult
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.util.MccCountry
import com.qualeren.ai.util.purchase.VipInfoManager
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.YoloCache
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TokenManager {

    private const val SP_KEY_FCM_TOKEN = "sp_key_fcm_token"

    /**
     * True only after the server accepted the current token. It is reset to false when a new token
     * is saved or an upload fails.
     */
    private const val SP_KEY_TOKEN_REGISTER_SUCCESS = "sp_key_token_register_success"

    private const val NON_VIP_TOPIC = "non_vip"

    private const val VIP_TOPIC = "is_vip"

    const val FCM_TOPIC = "yolo_fcm"

    /**
     * Writes the flag as false before storing the token, so even a token equal to one registered
     * earlier is treated as not yet registered.
     */
    fun saveToken(newToken: String) {
        //save sp
        YoloCache.put(
            SP_KEY_TOKEN_REGISTER_SUCCESS,
            false
        )
        YoloCache.put(
            SP_KEY_FCM_TOKEN,
            newToken
        )
    }

    /**
     * Subscribes to a country topic derived from the application's mcc, falling back to "ZZ" when
     * it is empty. It also subscribes to is_vip or non_vip according to the current VIP state, but
     * never unsubscribes the other VIP topic. Both requests run asynchronously and report to
     * separate listeners.
     */
    fun subscribeTopics() {
        val country = with(MccCountry) { BaseApplication.instance.mcc }
        val topic = if (TextUtils.isEmpty(country)) {
            "ZZ"
        } else {
            MccCountry.getCountryForMcc(country)
        }
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task -> onCountryTopicSubscribed(topic, task) }
        val vipStatusTopic =
            if (VipInfoManager.getInstance().isVip()) VIP_TOPIC else NON_VIP_TOPIC
        FirebaseMessaging.getInstance().subscribeToTopic(vipStatusTopic)
            .addOnCompleteListener { task -> onStatusTopicSubscribed(vipStatusTopic, task) }
    }

    /**
     * Logs the subscription outcome, plus the task's exception when it failed.
     */
    private fun onCountryTopicSubscribed(
        country: String?,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            "subscribe topic: $country  success".logThing()
        } else {
            "subscribe topic: $country  fail".logThing()
            task.exception?.logThing()
        }
    }

    private fun onStatusTopicSubscribed(
        vipStatusTopic: String,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            "subscribe topic: $vipStatusTopic  success".logThing()
        } else {
            "subscribe topic: $vipStatusTopic  fail".logThing()
            task.exception?.logThing()
        }
    }

    /**
     * Joins the topic for the given state and leaves the opposite one. For example, isVip = true
     * subscribes to is_vip and unsubscribes from non_vip, and false does the reverse. Both calls
     * are issued together and may complete in either order.
     */
    fun subscribeVipStatus(isVip: Boolean) {
        val vipStatusTopic = if (isVip) VIP_TOPIC else NON_VIP_TOPIC
        //付费以后，取消非付费
        val unsubscribeVipStatusTopic = if (vipStatusTopic == VIP_TOPIC) NON_VIP_TOPIC else VIP_TOPIC
        FirebaseMessaging.getInstance().unsubscribeFromTopic(unsubscribeVipStatusTopic).addOnCompleteListener { task ->
            onVipStatusUnsubscribed(
                unsubscribeVipStatusTopic,
                task
            )
        }
        FirebaseMessaging.getInstance().subscribeToTopic(vipStatusTopic)
            .addOnCompleteListener { task -> onVipStatusSubscribed(vipStatusTopic, task) }
    }

    private fun onVipStatusSubscribed(
        vipStatusTopic: String,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            "subscribe topic: $vipStatusTopic  success".logThing()
        } else {
            "subscribe topic: $vipStatusTopic  fail".logThing()
            task.exception?.logThing()
        }
    }

    private fun onVipStatusUnsubscribed(
        unsubscribeVipStatusTopic: String,
        task: Task<*>
    ) {
        if (task.isSuccessful) {
            "unsubscribe topic: $unsubscribeVipStatusTopic  success".logThing()
        } else {
            "unsubscribe topic: $unsubscribeVipStatusTopic  fail".logThing()
            task.exception?.logThing()
        }
    }

    /**
     * Starts an upload only when none is in flight and the cached success flag is false. It uses
     * the cached token when one exists and otherwise asks Firebase for the current token.
     */
    fun registerTokenIfNeeded() {
        //1、是否正在注册过程中 2：是否已注册成功
        if (!registering && !YoloCache.getBoolean(
                SP_KEY_TOKEN_REGISTER_SUCCESS,
                false
            )
        ) {
            if (!TextUtils.isEmpty(YoloCache.getString(SP_KEY_FCM_TOKEN, ""))) {
                registerToken(YoloCache.getString(SP_KEY_FCM_TOKEN, "") as String)
            } else {
                //从fcm获取最新的token，获取以后上传服务器
                fetchToken()
            }
        }
    }

    /**
     * Set while an upload is in flight and cleared in both Retrofit callbacks, so
     * registerTokenIfNeeded can start another afterwards.
     */
    var registering = false

    /**
     * On a successful fetch it uploads the returned token, without writing it to YoloCache. On
     * failure it only logs, so the success flag stays false.
     */
    private fun onTokenFetched(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            registerToken(token)
        } else {
            task.exception?.logThing()
        }
    }

    private fun fetchToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> onTokenFetched(task) }
    }

    /**
     * Marks an upload as in flight, wraps the token in a BindFcmTokenRequest and enqueues it
     * asynchronously. Direct callers such as onNewToken skip the registering check.
     */
    fun registerToken(token: String) {
        registering = true
        val bindFcmTokenRequest = BindFcmTokenRequest()
        bindFcmTokenRequest.setFcmToken(token)
        ApiProvider.api().fcm(
            RequestContent.create(
                bindFcmTokenRequest
            )
        ).enqueue(object : Callback<HttpResult<Any>> {
            override fun onFailure(
                call: Call<HttpResult<Any>>,
                t: Throwable
            ) {
                registering = false
                "注册失败,error:${t.message}".logThing()
                YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, false)
            }

            override fun onResponse(
                call: Call<HttpResult<Any>>,
                response: Response<HttpResult<Any>>
            ) {
                registering = false
                // Success means an HTTP 2xx status. The HttpResult body, including its error code,
                // is not examined.
                if (response.isSuccessful) {
                    "注册成功".logThing()
                    YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, true)
                } else {
                    "注册失败,error:${response.message()}".logThing()
                    YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, false)
                }
            }
        })
    }

}
