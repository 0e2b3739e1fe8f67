/*
 * Serves AI art lists from local storage. Most getters read a cached list from YoloCache or
 * AppCache, and when that is null or empty they parse a bundled JSON asset with Gson, printing and
 * swallowing any exception. The save methods write the same keys the getters read, so a saved
 * non-empty list takes precedence over the asset defaults on later reads. saveInspirations,
 * saveStyles and saveInspirationSummaries also record the current time in HomeCache before
 * writing.
 */
package com.qualeren.ai.module.aiart.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.bribeza.base.app.BaseApplication
import com.bribeza.cache.storage.YoloCache

/**
 * AI 创作 本地数据源
 * 职责：处理本地缓存的读写，缓存为空时读取本地资产文件
 */
class AiArtLocalDataSource {

    /**
     * If reading or parsing the asset throws, categories is not reset and keeps the cache's null
     * or empty value. The final elvis then turns a null into an empty list, so a failure returns
     * an empty list either way.
     */
    fun getInspirationCategories(): List<InspirationsCategory> {
        var categories = YoloCache.getWithDefault(
            "file_key__ai_art_inspirations_category_cache",
            emptyList<InspirationsCategory>(),
            InspirationsCategory::class.java
        )
        // isNullOrEmpty treats a null and an empty cached list alike, so an empty list saved
        // through saveInspirationCategories still falls through to the asset.
        if (categories.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_inspiration_category.json")
                    .readBytes().toString(Charsets.UTF_8)
                // The anonymous TypeToken subclass keeps the generic List<InspirationsCategory>
                // type at runtime, so Gson builds InspirationsCategory elements instead of untyped
                // maps.
                val type = object : TypeToken<List<InspirationsCategory>>() {}.type
                categories = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return categories ?: emptyList()
    }

    fun getInspirations(): List<AiArtInspiration> {
        var inspirations = YoloCache.getWithDefault(
            "file_key__ai_art_inspirations_cache",
            emptyList<AiArtInspiration>(),
            AiArtInspiration::class.java
        )
        // Same cache-then-asset order as the categories lookup, but here a failure explicitly
        // resets the list to empty.
        if (inspirations.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_inspiration.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtInspiration>>() {}.type
                inspirations = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                inspirations = emptyList()
                e.printStackTrace()
            }
        }
        return inspirations
    }

    fun getStyles(): List<AiArtStyle> {
        var styles = YoloCache.getWithDefault(
            "file_key__ai_art_style_cache",
            emptyList<AiArtStyle>(),
            AiArtStyle::class.java
        )
        // Styles follow the same pattern with default_style.json, so a saved empty list is not
        // kept: an empty read loads the asset instead.
        if (styles.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_style.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtStyle>>() {}.type
                styles = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                styles = emptyList()
                e.printStackTrace()
            }
        }
        return styles
    }

    /**
     * With onlySoft true, only the AppCache value is returned and the asset is never read. For
     * example, if nothing is cached, onlySoft=true yields an empty list, while the default false
     * yields the parsed default_guide_random_inspiration.json.
     */
    fun getGuideRandomInspirations(onlySoft: Boolean = false): List<AiArtInspiration> {
        var softResult = AppCache.getGuideRandomInspirations()
        if (onlySoft) {
            return softResult ?: emptyList()
        }

        if (softResult.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_guide_random_inspiration.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtInspiration>>() {}.type
                softResult = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                softResult = emptyList()
                e.printStackTrace()
            }
        }
        return softResult ?: emptyList()
    }

    /**
     * Writes through AppCache, the store getGuideRandomInspirations checks before its asset, and
     * records no timestamp.
     */
    fun saveGuideRandomInspirations(data: List<AiArtInspiration>) {
        AppCache.saveGuideRandomInspirations(data)
    }

    fun getRandomInspirations(): List<AiArtInspiration> {
        var softResult = AppCache.getRandomInspirations()
        // There is no onlySoft switch here, so an empty AppCache result always falls back to
        // default_random_inspiration.json.
        if (softResult.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_random_inspiration.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtInspiration>>() {}.type
                softResult = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                softResult = emptyList()
                e.printStackTrace()
            }
        }
        return softResult ?: emptyList()
    }

    fun getInspirationSummaries(): List<AiArtInspirationSummary> {
        var summaries = YoloCache.getWithDefault(
            "file_key__ai_art_inspirations_summary_cache",
            emptyList<AiArtInspirationSummary>(),
            AiArtInspirationSummary::class.java
        )
        if (summaries.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_inspiration_summary.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtInspirationSummary>>() {}.type
                summaries = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                summaries = emptyList()
                e.printStackTrace()
            }
        }
        return summaries
    }

    // --- Reward Inspirations ---

    fun getRewardInspirations(): List<AiArtInspiration> {
        // Reward lists come from AppCache rather than YoloCache, with
        // default_inspiration_rewards.json as the fallback.
        var result = AppCache.getInspirationsReward()
        if (result.isNullOrEmpty()) {
            try {
                val jsonString = BaseApplication.instance.assets
                    .open("default_inspiration_rewards.json")
                    .readBytes().toString(Charsets.UTF_8)
                val type = object : TypeToken<List<AiArtInspiration>>() {}.type
                result = GsonUtils.fromJson(jsonString, type)
            } catch (e: Exception) {
                result = emptyList()
                e.printStackTrace()
            }
        }
        return result ?: emptyList()
    }

    fun saveRewardInspirations(data: List<AiArtInspiration>) {
        AppCache.saveInspirationsReward(data)
    }

    // --- Cache Save Methods ---

    fun saveInspirationCategories(data: List<InspirationsCategory>) {
        // Unlike saveInspirations, saveStyles and saveInspirationSummaries, this writer records no
        // request timestamp in HomeCache.
        YoloCache.put("file_key__ai_art_inspirations_category_cache", data)
    }

    fun saveInspirations(data: List<AiArtInspiration>) {
        // The time is stamped before the list is written, so the timestamp is already updated even
        // if the following put throws.
        HomeCache.setLastAiArtInspirationsRequestTimestamp(System.currentTimeMillis())
        YoloCache.put("file_key__ai_art_inspirations_cache", data)
    }

    fun saveStyles(data: List<AiArtStyle>) {
        HomeCache.setLastAiArtStyleRequestTimestamp(System.currentTimeMillis())
        YoloCache.put("file_key__ai_art_style_cache", data)
    }

    fun saveInspirationSummaries(data: List<AiArtInspirationSummary>) {
        HomeCache.setLastAiArtInspirationsSummaryRequestTimestamp(System.currentTimeMillis())
        YoloCache.put("file_key__ai_art_inspirations_summary_cache", data)
    }

    /**
     * Writes the key getInspirations reads, without the request timestamp.
     */
    fun saveInspirationsToCache(data: List<AiArtInspiration>) {
        YoloCache.put("file_key__ai_art_inspirations_cache", data)
    }
}
