/*
 * Keeps process-wide flags that decide whether the app runs unrestricted, computed from a
 * UserAttributesConfig and device data. setup stores the context and config, then runs four
 * checks: region, MCC, installer and first-run age. A check applies its rule only when its label
 * is in config.limitLabels; otherwise it clears its flag. In debug builds a non-null debugState
 * from the config replaces each computed flag. isUnrestricted combines the four flags, and the
 * helpers at the end classify an attribution source string against configured substrings or
 * built-in keywords.
 */
package com.bribeza.base.auth

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribeza.base.auth.bean.adlimit.UserAttributesConfig
import com.bribeza.base.constant.BaseConstant
import com.bribeza.base.installl.InstallUtil
import com.bribeza.cache.storage.CacheKeys
import com.bribeza.cache.storage.YoloCache
import com.bribeza.networklibrary.common.util.DeviceUtil
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object AuthRestrictions {

    private val TAG = AuthRestrictions::class.java.simpleName
    /**
     * Held statically, so the lint warning is suppressed above. The checks dereference it with !!,
     * so setup must run before any check reads it.
     */
    var context: Context? = null
    private var config: UserAttributesConfig = UserAttributesConfig()
    private var regionLimited = false
    private var mccLimited = false
    private var notGpInstalled = false
    private var timeLimited = false


    /**
     * Both fields are assigned before the checks because every check reads config and context. A
     * later call reruns all four checks, which replaces any values set through the setters.
     */
    fun setup(context: Context, config: UserAttributesConfig) {
        AuthRestrictions.context = context
        AuthRestrictions.config = config

        regionCheck()
        mccCheck()
        installerCheck()
        timeCheck()
    }



    fun isRegionLimited() = regionLimited

    fun setRegionLimited(limited: Boolean) {
        regionLimited = limited
    }

    fun isTimeLimited() = timeLimited

    fun setTimeLimited(limited: Boolean) {
        timeLimited = limited
    }

    fun isMccLimited() = mccLimited

    fun setMccLimited(limited: Boolean) {
        mccLimited = limited
    }

    fun isNotGpInstalled() = notGpInstalled

    fun setNotGpInstalled(installed: Boolean) {
        notGpInstalled = installed
    }

    fun isInstallFlagSet() = InstallUtil.hasInstallInfo()

    fun isGpInstallFlagSet() = InstallUtil.isGpInstall()

    /**
     * True only when none of the four flags is set.
     */
    fun isUnrestricted()= !(regionLimited || mccLimited || notGpInstalled || timeLimited)

    /**
     * Any one match among country, language or region sets the flag. No match leaves the flag as
     * it was before this pass.
     */
    private fun regionCheck() {

        // check label
        if (!config.limitLabels.contains(config.userLabel.forbiddenRegion.common.label)) {
            regionLimited = false
            return
        }

        val countries = listOf("CN")
        val languages = listOf("zh")
        // Because this list is empty, the region value from DeviceUtil.wps never matches.
        val regions = listOf<String>()

        val locale = DeviceUtil.tepee(context!!)
        // A null locale gives an empty country, which matches no entry.
        val country = locale ?.country?: ""
        val language: String = DeviceUtil.microsecond(context!!)

        val region: String = DeviceUtil.wps(context!!)
        if (containsEqual(countries, country)) {
            regionLimited = true
        }
        if (containsEqual(languages, language)) {
            regionLimited = true
        }
        if (containsEqual(regions, region)) {
            regionLimited = true
        }

        // In debug builds a non-null debugState replaces the computed result. A null debugState
        // returns early and keeps the computed result.
        if (BaseConstant.isDebug()) {
            val localeTrue = config.userLabel.forbiddenRegion.common.debugState?: return

            if (localeTrue) {
                regionLimited = true
            } else {
                regionLimited = false
            }
        }
    }


    private fun timeCheck() {

        if (!config.limitLabels.contains(config.userLabel.oldUser.common.label)) {
            timeLimited = false
            return
        }

        // Zero means no first-run timestamp has been stored yet.
        val savedTime = YoloCache.getLong(CacheKeys.AUTH_FIRST_RUN_TS, 0)
        if (savedTime == 0L) {
            // first run: remember the start time, no limit yet
            YoloCache.put(CacheKeys.AUTH_FIRST_RUN_TS, System.currentTimeMillis())
            timeLimited = false
            return
        } else {
            // Installs flagged as coming from the Play Store use gpSourceLimit; all others use
            // notGpSourceLimit. For example, a limit of 3 adds 3 × 86,400,000 = 259,200,000 ms to
            // the stored timestamp. The flag becomes true once the current time passes that point.
            val timeLimit = if (isGpInstallFlagSet()) {
                config.userLabel.oldUser.rule.gpSourceLimit
            } else {
                config.userLabel.oldUser.rule.notGpSourceLimit
            }
            // limit is given in days
            timeLimited =
                System.currentTimeMillis() > YoloCache.getLong(CacheKeys.AUTH_FIRST_RUN_TS, -1) + timeLimit * 24L * 60 * 60 * 1000
        }

        if (BaseConstant.isDebug()) {
            val localeTrue = config.userLabel.oldUser.common.debugState?: return

            if (localeTrue) {
                timeLimited = true
            } else {
                timeLimited = false
            }
        }
    }

    private fun mccCheck() {

        if (!config.limitLabels.contains(config.userLabel.limitRegion.common.label)) {
            mccLimited = false
            return
        }

        val mccList: List<String> = config.userLabel.limitRegion.rule.limitMcc
        // The value from DeviceUtil.opportunist is compared for exact equality with each
        // configured entry.
        val mcc = DeviceUtil.opportunist(context!!)

        // An empty configured list never limits, whatever the device value is.
        mccLimited = if (mccList.isNotEmpty()) {
            containsEqual(mccList, mcc)
        } else {
            false
        }

        if (BaseConstant.isDebug()) {
            val localeTrue = config.userLabel.limitRegion.common.debugState?: return

            if (localeTrue) {
                mccLimited = true
            } else {
                mccLimited = false
            }
        }
    }

    private fun installerCheck() {

        // check label
        if (!config.limitLabels.contains(config.userLabel.notGpInstall.common.label)) {
            notGpInstalled = false
            return
        }

        // Any exception in the installer lookup is caught here and handled in onFailure below.
        kotlin.runCatching {
            val packageName = context!!.packageName
            var installerStr = context!!.packageManager.getInstallerPackageName(packageName)
            // On API 30 and above, installingPackageName from getInstallSourceInfo replaces the
            // value read just above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                installerStr = context!!.packageManager.getInstallSourceInfo(packageName).installingPackageName
            }
            // The flag starts as true; only an installer equal to the Play Store package clears
            // it. A null or empty installer keeps it true.
            notGpInstalled = true
            if (!TextUtils.isEmpty(installerStr) && installerStr == "com.android.vending") {
                notGpInstalled = false
            }
        }.onFailure {
            // On a failed lookup the exception goes to Crashlytics and the install is treated as
            // not from the Play Store.
            FirebaseCrashlytics.getInstance().recordException(it)
            notGpInstalled = true
        }

        if (BaseConstant.isDebug()) {
            val localeTrue = config.userLabel.notGpInstall.common.debugState?: return

            if (localeTrue) {
                notGpInstalled = true
            } else {
                notGpInstalled = false
            }
        }
    }

    /**
     * The source is lowercased before matching but the configured entries are not, so an entry
     * with uppercase letters never matches. For example, "Google-Play_Organic" becomes
     * "google-play_organic", which matches the default keywords.
     */
    fun isGpUtmSource(source: String): Boolean {
        val utmSource = if (config.gpUtmSource.isEmpty()) {
            source.lowercase(Locale.getDefault()).contains("organic") || source.lowercase(Locale.getDefault()).contains("google-play")
        } else {
            // The return inside forEach leaves isGpUtmSource itself, so the first matching entry
            // gives true.
            config.gpUtmSource.forEach {
                if (source.lowercase(Locale.getDefault()).contains(it)) {
                    return true
                }
            }
            false
        }
        return utmSource
    }

    fun isGpUtmProbability(source: String): Boolean {
        // When no list is configured, this falls back to the defaults of isGpUtmSource plus two
        // extra keywords.
        val utmProbability = if (config.gpUtmSourceProbability.isEmpty()) {
            source.lowercase(Locale.getDefault()).contains("organic") || source.lowercase(Locale.getDefault()).contains("google-play") ||
                source.lowercase(Locale.getDefault()).contains("empty") || source.lowercase(Locale.getDefault()).contains("not%20set")
        } else {
            config.gpUtmSourceProbability.forEach {
                if (source.lowercase(Locale.getDefault()).contains(it)) {
                    return true
                }
            }
            false
        }
        return utmProbability
    }

    fun isGpStoreSource(source: String): Boolean {
        val mediaSource = if (config.gpStoreSource.isEmpty()) {
            // The default keywords are broad: any lowercased source containing "gp" or "google",
            // such as "googleadwords_int", counts as a store source.
            source.lowercase(Locale.getDefault()).contains("organic") || source.lowercase(Locale.getDefault()).contains("google-play") || source.lowercase(Locale.getDefault()).contains("gp") || source.lowercase(Locale.getDefault()).contains("google")
        } else {
            config.gpStoreSource.forEach {
                if (source.lowercase(Locale.getDefault()).contains(it)) {
                    return true
                }
            }
            false
        }
        return mediaSource
    }

    /**
     * Uses the same gpUtmSource list as isGpUtmSource and returns the inverse result. A matching
     * entry returns false; otherwise the result is true.
     */
    fun isNonGpUtmSource(source: String): Boolean {
        val utmSource = if (config.gpUtmSource.isEmpty()) {
            !(source.lowercase(Locale.getDefault()).contains("organic") ||source.lowercase(Locale.getDefault()).contains("google-play"))
        } else {
            config.gpUtmSource.forEach {
                if (source.lowercase(Locale.getDefault()).contains(it)) {
                   return false
                }
            }
            true
        }
        return utmSource
    }

    /**
     * TextUtils.equals accepts null arguments and compares exactly, with case. The loop keeps
     * going after a match, and an empty list returns false.
     */
    private fun containsEqual(ss: List<String>, other: String): Boolean {
        var isContains = false
        for (i in ss.indices) {
            if (TextUtils.equals(ss[i], other)) {
                isContains = true
            }
        }

        return isContains
    }

}
