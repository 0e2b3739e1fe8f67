/*
 * Registers with androidx App Startup. It gets the YoloCache instance, then calls
 * IapManager.init(context, false) only when the context is an Application, and it always returns
 * true with no declared dependencies.
 */
package com.bribeza.iap.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.bribeza.cache.storage.YoloCache
import com.bribeza.iap.IapManager

class YoloIapInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        YoloCache.getInstance(context)
        if (context is Application) {
            IapManager.init(context, false)
        }
        return true
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
