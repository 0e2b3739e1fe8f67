package com.bribeza.base.app

import android.app.Application
import android.content.Context

/**
 * The application base of the bribeza libraries: it keeps the running Application for code that
 * has no Context of its own.
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: Application
            private set
    }
}
