/*
 * Keeps the user's chosen app language in YoloCache under one key and applies it to the Android
 * configuration. When nothing is saved, getDefaultLanguage maps the device language onto a fixed
 * supported set and falls back to "en". wrapContext turns the saved code into a Locale and returns
 * a context that carries it. applyLayoutDirection then aligns the window's decor view with that
 * configuration, and recreateIfLanguageChanged restarts an activity when the requested code
 * differs from the stored one.
 */
package com.qualeren.ai.base.base

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.text.TextUtils
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.YoloCache
import java.util.Locale

object LanguageHelper {
    /**
     * One cache key shared by saveLanguage, getSavedLanguage and the locale getter, so all three
     * read and write the same value.
     */
    private const val SP_KEY_SETTING_LANGUAGE = "sp_key_setting_save_language"

    private fun isCurrentLanguage(language: String): Boolean {
        // The saved value already falls back to the device-derived default, so a request that
        // matches that default counts as current even if nothing was ever saved.
        return TextUtils.equals(language, getSavedLanguage())
    }

    fun applyLanguage(activity: Activity, language: String, newIntent: Intent) {
        var language = language
        if (TextUtils.isEmpty(language)) {
            language = getDefaultLanguage()
        }
    }

    val locale: Locale
        get() {
            val inSaveLanguage =
                YoloCache.getString(SP_KEY_SETTING_LANGUAGE, getDefaultLanguage())
            // This is empty only if an empty string was saved, because a missing key yields the
            // device-derived default.
            if (TextUtils.isEmpty(inSaveLanguage)) {
                return Resources.getSystem().configuration.locale
            }
            return Locale(inSaveLanguage)
        }

    fun wrapContext(context: Context): Context {
        if (!isSupported) {
            return context
        }

        val inSaveLanguage = getSavedLanguage()
        // Locale(String) takes the whole string as the language, with no country, so the two
        // Chinese codes are swapped below for locales that carry TW or CN as their region.
        var targetLocale = Locale(inSaveLanguage)
        if ("zh-TW" == inSaveLanguage) {
            targetLocale = Locale.TAIWAN
        }
        if ("zh-CN" == inSaveLanguage) {
            targetLocale = Locale.CHINA
        }

        // This is the context's own Configuration object, so it is changed in place as well as
        // copied into the returned context.
        val configuration = context.resources.configuration
        configuration.setLocale(targetLocale)
        // The direction comes from the new locale, so for example "ar" gives right-to-left.
        configuration.setLayoutDirection(configuration.locale)
        // This also changes the JVM-wide default that later Locale.getDefault() callers see, such
        // as formatting code.
        Locale.setDefault(targetLocale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.setDefault(LocaleList(targetLocale))
        }
        return context.createConfigurationContext(configuration)
    }

    /**
     * save language
     */
    fun saveLanguage(language: String) {
        YoloCache.put(SP_KEY_SETTING_LANGUAGE, language)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun applyLayoutDirection(activity: Activity) {
        if (!isSupported) {
            return
        }
        val config = activity.resources.configuration
        val confLayoutDirection = config.layoutDirection
        val decorView = activity.window.decorView
        val decorLayoutDirection = decorView.layoutDirection
        // The configuration's direction is copied onto the decor view only when they differ, so an
        // LTR/RTL switch made by wrapContext reaches the views that already exist.
        if (confLayoutDirection != decorLayoutDirection) {
            decorView.layoutDirection = confLayoutDirection
        }
    }

    fun getLocale(context: Context): Locale {
        val locale: Locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later the configuration holds a locale list, and its first entry is the
            // primary locale.
            locale = context.resources.configuration.getLocales().get(0)
        } else {
            locale = context.resources.configuration.locale
        }
        return locale
    }

    fun getLanguageCode(context: Context): String {
        val locale = getLocale(context)
        // This returns only the language part, e.g. "zh" for zh_TW, which is why
        // getDefaultLanguage checks the country separately.
        var languageCode = locale.language
        return languageCode
    }

    fun getDefaultLanguage(): String {
        // Locale.language never contains a region, so Chinese is resolved from the locale's
        // country. Any unlisted language resolves to "en".
        return when (getLanguageCode(BaseApplication.instance)) {
            "ar" -> "ar"
            "bn" -> "bn"
            "de" -> "de"
            "es" -> "es"
            "fr" -> "fr"
            "hi" -> "hi"
            "in" -> "in"
            "it" -> "it"
            "kk" -> "kk"
            "ms" -> "ms"
            "pt" -> "pt"
            "ru" -> "ru"
            "tr" -> "tr"
            "ur" -> "ur"
            "zh-CN" -> "zh-CN"
            "zh-TW" -> "zh-TW"
            "zh" -> if (getLocale(BaseApplication.instance).country in listOf("TW", "HK", "MO")) "zh-TW" else "zh-CN"
            else -> "en"
        }
    }

    fun getSavedLanguage(): String {
        // When nothing is saved, this falls back to the device-derived default, and that default
        // is not written back.
        val savedLanguage =
            YoloCache.getString(SP_KEY_SETTING_LANGUAGE, getDefaultLanguage())
        return savedLanguage
    }

    fun recreateIfLanguageChanged(activity: Activity, language: String) {
        if (!isSupported) {
            return
        }
        if (!isCurrentLanguage(language)) {
            // Handler() binds to the calling thread's Looper, so this needs a Looper thread.
            // Posting defers recreate until the current message has finished.
            Handler().post(Runnable { activity.recreate() })
        }
    }

    val isSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
}
