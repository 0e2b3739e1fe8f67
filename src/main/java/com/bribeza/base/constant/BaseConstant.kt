package com.bribeza.base.constant

import com.bribeza.base.util.DebugFlag

/** Build-wide facts of the bribeza libraries: the distribution channel and debug mode. */
object BaseConstant {
    /** The channel the app was built for (the build flavor). */
    @JvmStatic
    fun channel(): String = com.qualeren.ai.BuildConfig.FLAVOR

    /** Whether debug mode is on (see DebugFlag). */
    @JvmStatic
    fun isDebug(): Boolean = DebugFlag.isDebug()
}
