package com.bribeza.cache.storage.initializer

import android.content.Context
import androidx.startup.Initializer
import com.bribeza.cache.storage.YoloCache

/**
 * Opens the cache storage at start (androidx.startup), before the initializers that need it.
 */
class YoloStorageHttpInitializer : Initializer<YoloCache> {
    override fun create(context: Context): YoloCache = YoloCache.getInstance(context)

    /**
     * It has no dependencies, so it can run first. Initializers that use the cache should list
     * this class in their own dependencies.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
