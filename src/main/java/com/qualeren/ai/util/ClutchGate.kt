/*
 * Returns true only when the layout direction from the locale given by LanguageHelper for the
 * application instance equals 1; any thrown exception is logged to Crashlytics, printed, and gives
 * false.
 */
package com.qualeren.ai.util

import androidx.core.text.TextUtilsCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.qualeren.ai.base.base.LanguageHelper

object ClutchGate {
    fun isEnabled():Boolean{
        return runCatching {
            // 仅当返回值为 1 时判断开启
            TextUtilsCompat.getLayoutDirectionFromLocale(LanguageHelper.getLocale(com.bribeza.base.app.BaseApplication.instance)) == 1
        }.getOrElse {
            FirebaseCrashlytics.getInstance().recordException(it)
            it.printStackTrace()
            false
        }
    }
}
