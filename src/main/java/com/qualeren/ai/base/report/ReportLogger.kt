/*
 * Sends analytics events to Firebase and AppsFlyer. logFirebaseEvent hands the bundle to
 * FirebaseAnalytics unchanged. logEvent calls it first, then forwards the event to AppsFlyer,
 * packing a non-null bundle into one URL-encoded JSON parameter through encodeParams. AppsFlyer
 * calls are wrapped so that their exceptions are only printed. The Firebase call is not wrapped,
 * so an exception there ends logEvent before AppsFlyer is reached.
 */
package com.qualeren.ai.base.report

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.bribeza.base.app.BaseApplication
import java.net.URLEncoder
import java.util.HashMap

object ReportLogger {

    /**
     * Drops null values before Gson serialises the map; for example, a bundle with popup=show
     * becomes {"popup":"show"}, which is encoded as %7B%22popup%22%3A%22show%22%7D.
     */
    private fun encodeParams(bundle: Bundle): String {
        val params = mutableMapOf<String, Any?>()
        bundle.keySet().forEach { k ->
            val value = bundle.get(k)
            if (value != null) {
                params[k] = value
            }
        }
        return URLEncoder.encode(Gson().toJson(params), "UTF-8")
    }

    private fun logAppsFlyerEvent(context: Context, event: String) {
        try {
            AppsFlyerLib.getInstance().logEvent(context, event, HashMap())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logAppsFlyerEventWithParams(context: Context, event: String, bundle: Bundle) {
        try {
            // 将参数编码为一个字段
            val params = HashMap<String, Any>()
            params["callback_event_params"] = encodeParams(bundle)
            AppsFlyerLib.getInstance().logEvent(
                context,
                event,
                params
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logFirebaseEvent(context: Context, event: String, bundle: Bundle?) {
        // 记录 Firebase 事件
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.logEvent(event, bundle)
    }

    fun logEvent(event: String, bundle: Bundle?) {
        val context = BaseApplication.instance
        // 记录 Firebase 事件
        logFirebaseEvent(context, event, bundle)

        // 记录 AppsFlyer 事件
        if (bundle != null) {
            logAppsFlyerEventWithParams(context, event, bundle)
        } else {
            // A null bundle still reaches AppsFlyer, with an empty parameter map.
            logAppsFlyerEvent(context, event)
        }
    }
}
