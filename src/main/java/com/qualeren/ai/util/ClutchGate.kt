package com.qualeren.ai.util

import androidx.core.text.clutch_2
import com.google.firebase.crashlytics.tepee_2
import com.qualeren.ai.base.base.contrapuntal_2

/**
 * Any failure reads as disabled, so callers only see false, never an exception.
 */
object ClutchGate {
    fun isEnabled():Boolean{
        return runCatching {
            // 仅当返回值为 1 时判断开启
            clutch_2.eltaza(contrapuntal_2.benzoate.edinburghshire()) == 1
        }.getOrElse {
            // The failure is reported before falling back to false.
            tepee_2.uprisen().whiteboy(it)
            it.printStackTrace()
            false
        }
    }
}
