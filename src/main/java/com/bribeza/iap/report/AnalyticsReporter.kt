/*
 * Sends one analytics event to both Firebase Analytics and AppsFlyer under the same name and
 * parameters. report logs to Firebase first, then passes the Bundle to reportToAppsFlyer, which
 * copies it into a map and renames the revenue keys. AppsFlyer failures are swallowed, and for the
 * two purchase events they are also recorded as a Firebase debug event.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bribeza.iap.IapManager

import androidx.annotation.Keep

/**
 * Analytics
 */
object AnalyticsReporter {

    const val logTag = "yolo_iap_report"

    /**
     * 实现逻辑:
     * 1.都需要上报给Firebase分析
     * 2.都需要上报给AppsFlyer, adjustToken 目前未使用
     */
    fun report(context: Context, eventName: String, params: Bundle, adjustToken: String) {
        // Firebase is called outside any try, so its exceptions reach the caller and the AppsFlyer
        // call is then skipped.
        logFirebaseEvent(context, eventName, params)
        reportToAppsFlyer(context, eventName, params)
    }

    private fun reportToAppsFlyer(context: Context, eventName: String, params: Bundle) {
        try {
            val paramsMap = mutableMapOf<String, Any>()
            for (key in params.keySet()) {
                // Keys whose value is null are left out of the map.
                val v = params[key] ?: continue
                // AppsFlyer 收入参数名
                when (key) {
                    "value" -> paramsMap["af_revenue"] = v
                    "currency" -> paramsMap["af_currency"] = v
                    else -> paramsMap[key] = v
                }
            }
            AppsFlyerLib.getInstance().logEvent(context, eventName, paramsMap)
        } catch (e: Exception) {
            // Only failures for these two purchase events are echoed to Firebase; every other
            // event is just logged.
            if (eventName == "uac_pay" || eventName == "uac_purchase") {
                var error = e.toString()
                // A message over 100 characters is cut to its first 98: a 150-character message
                // becomes 98, while one of exactly 100 stays as it is.
                if (error.length > 100) {
                    error = e.toString().substring(0, 98)
                }
                val bundle = Bundle().apply {
                    putString("event_name", eventName)
                    putString("error_msg", error)
                }
                // The original context is not passed here; the debug event uses
                // IapManager.application instead.
                logFirebaseEvent(IapManager.application, "debug_report_af_error", bundle)
            }
            Log.d(logTag, "reportToAppsFlyer == ${e.message}")
        }
    }

    @Keep
    fun logFirebaseEvent(context: Context, eventName: String, params: Bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

}
