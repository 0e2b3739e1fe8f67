/*
 * Builds request parameter maps by turning each given object into JSON and merging its fields, in
 * order, into one LinkedHashMap. create first fills a CommonRequest with device, app,
 * install-source, VIP, attribution and account values, then merges it ahead of the caller's
 * extras; of merges only the extras. A later object overwrites any earlier key with the same JSON
 * name.
 */
package com.qualeren.ai.http

import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.util.MccCountry
import com.qualeren.ai.util.purchase.VipInfoManager
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.installl.InstallManager
import com.bribeza.base.util.measurement_2
import com.bribeza.base.util.opportunist_2
import com.bribeza.networklibrary.http.librequest.BaseRequest
import java.util.TreeMap

/**
 * The constructor is private, so maps come only from Builder, of or create.
 */
class RequestContent private constructor(capacity: Int = 16) : LinkedHashMap<String, Any>(capacity) {

    class Builder {

        /**
         * extrasList creates this list on first use, so a builder that never gets an extra still
         * builds.
         */
        private var extras: MutableList<Any>? = null

        private fun extrasList(): MutableList<Any> {
            if (extras == null) {
                extras = ArrayList()
            }
            return extras!!
        }

        fun add(obj: Any): Builder {
            extrasList().add(obj)
            return this
        }

        fun addAll(vararg array: Any): Builder {
            val list = array.toMutableList()
            extrasList().addAll(list)
            return this
        }

        /**
         * Extras are merged in the order they were added, and an empty builder yields an empty
         * map.
         */
        fun build(): RequestContent {
            val requestContent = RequestContent()
            if (extrasList().size > 0) {
                extrasList().forEach {
                    try {
                        // Each extra is flattened into the map through its JSON form
                        val objJson: Map<String, Any> = GsonUtils.fromJson(GsonUtils.toJson(it), tokenType().type)
                        // Gson parses into Any values, so numbers arrive as Double (an Int 5
                        // becomes 5.0), and a key repeated by a later extra replaces the earlier
                        // value.
                        requestContent.putAll(objJson)
                    } catch (e: Throwable) {
                        // An extra whose JSON is not an object, such as a plain String, fails here
                        // and is skipped, while the other extras are still merged.
                        e.printStackTrace()
                    }
                    if (it is BaseRequest) {
                        val keySet = requestContent.keys
                        keySet.forEach { key ->
                            val value = requestContent[key]
                            if (value is String) {
                                if (value.isEmpty()) requestContent[key] = ""
                            }
                        }
                    }
                }
            }
            return requestContent
        }
    }

    companion object {

        /**
         * The anonymous subclass keeps the generic type, so Gson builds a TreeMap and each extra's
         * keys are copied in sorted order.
         */
        private fun tokenType(): TypeToken<TreeMap<String, Any>> {
            return object : TypeToken<TreeMap<String, Any>>() {}
        }

        /**
         * Takes uid and token from the current or cached user; with no user, both become empty
         * strings instead of keeping earlier values.
         */
        private fun applyAuth(request: BaseRequest) {
            val authManager = BaseAuthManager
            if (authManager.currentUserOrCached() != null) {
                request.uid = authManager.currentUserOrCached()!!.uid
                request.token = authManager.currentUserOrCached()!!.token
            } else {
                request.uid = ""
                request.token = ""
            }
        }

        /**
         * Does nothing without install info. With a non-empty utmSource all six utm fields are
         * copied; otherwise only utmSource is set, from getGpUtmSource.
         */
        private fun applyInstall(request: BaseRequest) {
            InstallManager.getInstallInfo()?.let { info ->
                if (!TextUtils.isEmpty(info.utmSource)) {
                    request.utmSource = info.utmSource
                    request.utmCampaign = info.utmCampaign
                    request.utmMedium = info.utmMedium
                    request.utmContent = info.utmContent
                    request.utmCountry = info.utmCountry
                    request.utmCreativeId = info.utmCreativeId
                } else {
                    request.utmSource = InstallManager.getGpUtmSource()
                }
            }
        }

        /**
         * Merges only the given objects, without the common device and account fields.
         */
        fun of(vararg extraParams: Any): RequestContent {
            return Builder().addAll(*extraParams).build()
        }

        /**
         * Each call fills a fresh CommonRequest, so every value is read anew.
         */
        fun create(vararg extraParams: Any): RequestContent {
            val comRequest = CommonRequest()
            val mApplication = Utils.getApp()
            val builder = Builder()
            comRequest.did = opportunist_2.peroxidate(mApplication)
            comRequest.gaid = opportunist_2.edinburghshire(mApplication)
            comRequest.mcc = with(MccCountry) { mApplication.mcc }
            comRequest.mnc = opportunist_2.railing(mApplication)
            comRequest.lang = opportunist_2.wps(mApplication)
            comRequest.cv = AppUtils.getAppVersionName()
            comRequest.ts = opportunist_2.tontru()
            comRequest.pkg = AppUtils.getAppPackageName()
            comRequest.isRooted = opportunist_2.backwoodsman(mApplication)
            comRequest.isVPNUsed = measurement_2.punningly()
            comRequest.phoneBrand = Build.BRAND
            comRequest.phoneModel = Build.MODEL
            comRequest.osVer = Build.VERSION.RELEASE
            comRequest.installSource = LoggedFileApiClient.installerPackage()
            comRequest.instTs = HomeCache.appInstallTime
            comRequest.vipStatus = VipInfoManager.getInstance().isVip()
            applyInstall(comRequest)
            applyAuth(comRequest)
            // The common request goes in first, so an extra with the same JSON key, for example
            // lang, overrides the common value.
            builder.add(comRequest).addAll(*extraParams)
            return builder.build()
        }
    }
}
