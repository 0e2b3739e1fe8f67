/*
 * Declares the suspend operations a template source offers: fetching paged templates for given
 * category parameters, and fetching or refreshing the category list.
 */
package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.data.model.PageList
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import karelian.CategoryParams

interface TemplateDataSource {

    /** 分页获取模板列表 */
    suspend fun fetchPagedTemplates(
        request: CategoryParams,
        page: Page
    ): PageList<AiTemplateResponse>

    /** 获取分类列表 */
    suspend fun fetchCategories(): List<TemplateCategoryResponse>

    /** 刷新分类列表 */
    suspend fun refreshCategories(): List<TemplateCategoryResponse>
}
