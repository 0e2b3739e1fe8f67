/*
 * Sets app-wide Glide options, giving the disk-cache executor one thread per available processor.
 * The count stops at six threads, so an 8-core device gets 6 and a 4-core device gets 4.
 */
package com.qualeren.ai.common

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.module.AppGlideModule
import kotlin.math.min

@GlideModule
class MyAppGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        val availableProcessors = Runtime.getRuntime().availableProcessors()
        val coreCount = min(6, availableProcessors) // 最多6个线程
        builder.setDiskCacheExecutor(GlideExecutor.newDiskCacheBuilder().setThreadCount(coreCount).build())
    }
}
