/*
 * Calls the template API for categories, tags and paged template lists. Each call builds its
 * request body with RequestContent.create and unwraps the reply with dataOrThrow.
 */
package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.data.model.PageList
import com.qualeren.ai.http.ApiProvider
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.util.dataOrThrow
import karelian.CategoryParams

class TemplateRemoteDataSource : TemplateDataSource {

    override suspend fun fetchCategories(): List<TemplateCategoryResponse> {
        return ApiProvider.api().getTemplateCategory(RequestContent.create()).dataOrThrow()
    }

    override suspend fun refreshCategories(): List<TemplateCategoryResponse> {
        // This uses the tags endpoint, not getTemplateCategory, even though it returns the same
        // category type.
        return ApiProvider.api().getTemplateTags(RequestContent.create()).dataOrThrow()
    }

    override suspend fun fetchPagedTemplates(categoryParams: CategoryParams, page: Page): PageList<AiTemplateResponse> {
        // The category filter and the page number and size both go into the request body.
        return ApiProvider.api().getTemplateList(RequestContent.create(categoryParams, page)).dataOrThrow()
    }
}
