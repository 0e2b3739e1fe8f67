/*
 * Loads typefaces from assets once per asset path and keeps them in a shared map, which is also
 * exposed as cache.
 */
package com.qualeren.ai.base.utils

import android.content.res.AssetManager
import android.graphics.Typeface

import java.util.Hashtable

/**
 * 全局字体缓存。
 *
 */
object TypefaceCache {
    /**
     * 在内存中缓存字体
     */
    private val typefaces = Hashtable<String, Typeface>()

    /**
     * 获取字体缓存
     */
    val cache: Hashtable<String, Typeface>
        get() = typefaces

    /**
     * 加载字体
     *
     * @param mgr   管理静态资源的对象
     * @param assetPath 字体资源路径
     * @return 返回获取的字体资源，没有获取到就返回null
     */
    fun loadTypeface(mgr: AssetManager, assetPath: String): Typeface? {
        // The lock makes the check, create and store one step. A failed load stores nothing and
        // returns null, so the next call for that path tries again.
        synchronized(typefaces) {
            if (!typefaces.containsKey(assetPath)) {
                try {
                    val t = Typeface.createFromAsset(mgr, assetPath)
                    typefaces[assetPath] = t
                } catch (e: Exception) {
                    return null
                }

            }
            return typefaces[assetPath]
        }
    }
}
