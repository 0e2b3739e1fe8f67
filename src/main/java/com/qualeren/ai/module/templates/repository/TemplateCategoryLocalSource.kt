/*
 * Serves template categories from the app cache. When the cache holds nothing, it falls back to
 * the bundled default_template_category.json asset. Saving stores the list and stamps the request
 * time.
 */
package com.qualeren.ai.module.templates.repository

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.bribeza.base.app.BaseApplication

class TemplateCategoryLocalSource {

    fun loadCategories(): List<TemplateCategoryResponse> {
        var cacheCategory = AppCache.getTemplateCategories()
        // An empty cached list counts as no cache, so the asset is read in both cases.
        if (cacheCategory.isNullOrEmpty()) {
            try {
                val json = BaseApplication.instance
                    .assets
                    .open("default_template_category.json")
                    .readBytes()
                    .toString(Charsets.UTF_8)
                val type = object : TypeToken<List<TemplateCategoryResponse>>() {}.type
                cacheCategory = GsonUtils.fromJson<MutableList<TemplateCategoryResponse>>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If the asset can't be opened or parsed, the exception is only printed and an empty list
        // is returned.
        return cacheCategory ?: emptyList()
    }

    fun saveCategories(data: List<TemplateCategoryResponse>) {
        HomeCache.setLastTemplateCategoryRequestTimestamp(System.currentTimeMillis())
        AppCache.saveTemplateCategories(data)
    }
}
