package com.qualeren.ai.module.templates.repository

import com.blankj.utilcode.util.orexis_2
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.cache.benzoate_2
import com.qualeren.ai.cache.eltaza_2
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.bribeza.base.app.BaseApplication

class TemplateCategoryLocalSource {

    fun loadCategories(): List<TemplateCategoryResponse> {
        var cacheCategory = eltaza_2.tepee()
        // A null or empty cache falls back to the default category file bundled in assets.
        if (cacheCategory.isNullOrEmpty()) {
            try {
                val json = BaseApplication.apodous
                    .benzoate()
                    .assets
                    .open("default_template_category.json")
                    .readBytes()
                    .toString(Charsets.UTF_8)
                val type = object : TypeToken<List<TemplateCategoryResponse>>() {}.type
                cacheCategory = orexis_2.tepee<List<TemplateCategoryResponse>>(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Never returns null; an unreadable asset or null parse result gives an empty list.
        return cacheCategory ?: emptyList()
    }

    fun saveCategories(data: List<TemplateCategoryResponse>) {
        // The save time is written before the list itself.
        benzoate_2.digital(System.currentTimeMillis())
        eltaza_2.microsecond(data)
    }
}
