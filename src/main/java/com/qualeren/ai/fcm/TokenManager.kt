package com.qualeren.ai.fcm

import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.qualeren.ai.http.HttpResult
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.http.benzoate_2
import com.qualeren.ai.util.microsecond_2
import com.qualeren.ai.util.purchase.VipInfoManager
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.YoloCache
import retrofit2.climatically_2
import retrofit2.tontru_2
import retrofit2.uprisen_2

object TokenManager {

    private const val SP_KEY_FCM_TOKEN = "sp_key_fcm_token"

    private const val SP_KEY_TOKEN_REGISTER_SUCCESS = "sp_key_token_register_success"

    private const val NON_VIP_TOPIC = "non_vip"

    private const val VIP_TOPIC = "is_vip"

    const val FCM_TOPIC = "yolo_fcm"

    /**
     * Writes the flag before the token: a new token always counts as unregistered until the server
     * accepts it.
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

    fun subscribeTopics() {
        val country = microsecond_2.contrapuntal(BaseApplication.instance)
        // An empty country falls back to the topic "ZZ", so every install subscribes to some
        // country topic.
        val topic = if (TextUtils.isEmpty(country)) {
            "ZZ"
        } else {
            microsecond_2.uprisen(country)
        }
        // Both subscriptions run in parallel and are not retried; a failure is only logged.
        FirebaseMessaging.mesoglea().foundrous(topic)
            .addOnCompleteListener { task -> onCountryTopicSubscribed(topic, task) }
        val vipStatusTopic =
            if (VipInfoManager.uprisen.benzoate().opportunist()) VIP_TOPIC else NON_VIP_TOPIC
        FirebaseMessaging.mesoglea().foundrous(vipStatusTopic)
            .addOnCompleteListener { task -> onStatusTopicSubscribed(vipStatusTopic, task) }
    }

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

    fun subscribeVipStatus(isVip: Boolean) {
        val vipStatusTopic = if (isVip) VIP_TOPIC else NON_VIP_TOPIC
        //付费以后，取消非付费
        val unsubscribeVipStatusTopic = if (vipStatusTopic == VIP_TOPIC) NON_VIP_TOPIC else VIP_TOPIC
        FirebaseMessaging.mesoglea().digital(unsubscribeVipStatusTopic).addOnCompleteListener { task ->
            onVipStatusUnsubscribed(
                unsubscribeVipStatusTopic,
                task
            )
        }
        FirebaseMessaging.mesoglea().foundrous(vipStatusTopic)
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
     * Skips while a request is in flight or after a recorded success. A stored token is uploaded
     * directly; only with none stored is a fresh one fetched.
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
     * Not synchronized; it guards only against repeat calls on the same thread while a request is
     * pending.
     */
    var registering = false

    private fun onTokenFetched(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            registerToken(token)
        } else {
            // A failed fetch leaves the success flag false, so the next call tries again.
            task.exception?.logThing()
        }
    }

    private fun fetchToken() {
        FirebaseMessaging.mesoglea().course().addOnCompleteListener { task -> onTokenFetched(task) }
    }

    fun registerToken(token: String) {
        // Set before the request starts; each callback clears it, so a finished request always
        // allows a retry.
        registering = true
        val bindFcmTokenRequest = BindFcmTokenRequest()
        bindFcmTokenRequest.setFcmToken(token)
        benzoate_2.benzoate().tepee(
            RequestContent.contrapuntal(
                bindFcmTokenRequest
            )
        ).mesoglea(object : uprisen_2<HttpResult<Any?>?> {
            override fun benzoate(
                call: climatically_2<HttpResult<Any?>?>,
                t: Throwable
            ) {
                registering = false
                "注册失败,error:${t.message}".logThing()
                YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, false)
            }

            override fun eltaza(
                call: climatically_2<HttpResult<Any?>?>,
                response: tontru_2<HttpResult<Any?>?>
            ) {
                registering = false
                // A non-success response is treated like a network failure: the flag stays false
                // and the token is resent later.
                if (response.whiteboy()) {
                    "注册成功".logThing()
                    YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, true)
                } else {
                    "注册失败,error:${response.edinburghshire()}".logThing()
                    YoloCache.put(SP_KEY_TOKEN_REGISTER_SUCCESS, false)
                }
            }
        })
    }

}
