/*
 * Reports steps of a purchase funnel as a single event named ud_funnel, sent to both AppsFlyer and
 * Firebase Analytics. Steps are told apart by the callback_event parameter, normally one of the
 * CallbackEvents strings, plus optional entrance and A/B group parameters. report builds one
 * string map and copies it into a Bundle. It then sends the map to AppsFlyer and the Bundle to
 * Firebase, so both receive the same keys and values.
 */
package com.bribeza.iap.report

import android.content.Context
import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.bribeza.iap.server.response.purchase.ComboInfo

import androidx.annotation.Keep

/**
 * 通过漏斗跟踪实验组的响应结果
 */
object FunnelReporter {

    private val tag = FunnelReporter::class.java.simpleName

    /**
     * Values meant for the callbackEvent argument of report, which sends them as the
     * callback_event parameter of ud_funnel.
     */
    object CallbackEvents {

        /**
         * app open
         */
        const val APP_OPEN = "app_open"

        /**
         * 触发订单
         */
        const val PAID_DEFAULT = "paid_default"

        /**
         * 点击按钮
         */
        const val CLICK_DEFAULT_BTN = "click_default_btn"

        /**
         * 弹出弹窗
         */
        const val SHOW_DEFAULT_DIALOG = "show_default_dialog"

        /**
         * 取消订阅
         */
        const val NO_SUBSCRIBE = "no_subscribe"

        /**
         * 活动弹窗
         */
        const val SHOW_EVENT_DIALOG = "show_event_dialog"

        /**
         * 点击按钮
         */
        const val CLICK_EVENT_BTN = "click_event_btn"

        /**
         * 触发订单
         */
        const val PAID_EVENT = "paid_event"

        /**
         * 点击按钮
         */
        const val CLICK_NEWUSER_BTN = "click_newuser_btn"

        /**
         * 弹出弹窗
         */
        const val SHOW_NEWUSER_DIALOG = "show_newuser_dialog"

        /**
         * 触发订单
         */
        const val PAID_NEWUSER = "paid_newuser"

        /**
         * 点击按钮
         */
        const val CLICK_RANDOM_DISCOUNT_BTN = "click_random_discount_btn"

        /**
         * 弹出弹窗
         */
        const val SHOW_RANDOM_DISCOUNT_DIALOG = "show_random_discount_dialog"

        /**
         * 触发订单
         */
        const val PAID_RANDOM_DISCOUNT = "paid_random_discount"

        /**
         * 获取了build,准备弹窗,没有广告
         */
        const val NO_AD_SHOW = "no_ad_show"
    }

    /**
     * 向外公布的引用
     */
    object Level {
        /**
         * 一级漏斗
         */
        const val FIRST = 0

        /**
         * 二级漏斗
         */
        const val SECOND = 1

        /**
         * 三级漏斗
         */
        const val THIRD = 2
    }

    private fun logAppsFlyer(context: Context, map: Map<String, Any>) {
        // AppsFlyer errors are caught and printed here, so the Firebase call that follows in
        // report still runs.
        try {
            AppsFlyerLib.getInstance().logEvent(context, "ud_funnel", map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Keep
    private fun logFirebase(context: Context, bundle: Bundle) {
        // Unlike logAppsFlyer, this has no try, so a Firebase exception reaches whoever called
        // report.
        FirebaseAnalytics.getInstance(context).logEvent(
                "ud_funnel",
                bundle
        )
    }

    /**
     * 上报流水,上报给AppsFlyer, Firebase
     * @param abSuffix 用户分组后缀
     *
     */
    fun report(
            context: Context,
            callbackEvent: String,
            entrance: String? = null,
            info: ComboInfo? = null,
            abSuffix: String? = null
    ) {
        // 上报数据
        val eventMap = mutableMapOf<String, String>()
        // callback_event is always present; callback_entrance and user_ab_group appear only when
        // entrance or info is non-null.
        eventMap["callback_event"] = callbackEvent
        if (entrance != null) {
            // 下单入口
            eventMap["callback_entrance"] = entrance
        }
        if (info != null) {
            val promotionNameAB = info.promotionName
            val group = info.groupIndex
            // user_ab_group joins promotionName, groupIndex and abSuffix with colons and keeps
            // empty segments. For example, promotionName "vip", groupIndex "2" and a null abSuffix
            // give "vip:2:". An empty groupIndex with abSuffix "b" gives "vip::b".
            var abGroup = promotionNameAB
            abGroup += if (group.isNotEmpty()) ":$group" else ":"
            if (abSuffix != null) {
                abGroup += ":$abSuffix"
            } else {
                abGroup += ":"
            }
            eventMap["user_ab_group"] = abGroup
        }
        val bundle = Bundle()
        for ((k, v) in eventMap) {
            bundle.putString(k, v)
        }
        logAppsFlyer(context, eventMap)
        logFirebase(context, bundle)
    }

}
