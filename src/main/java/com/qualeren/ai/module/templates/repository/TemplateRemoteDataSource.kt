package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.data.model.Page
import com.qualeren.ai.data.model.PageList
import com.qualeren.ai.http.HttpClient
import com.qualeren.ai.http.RequestContent
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.util.ResponseUtil
import karelian.CategoryParams

/**
 * Each call wraps its arguments in a request body and lets ResponseUtil unwrap the payload from
 * the API response.
 */
class TemplateRemoteDataSource : TemplateDataSource {

    override suspend fun fetchTemplateCategory(): List<TemplateCategoryResponse> {
        return ResponseUtil.parse(HttpClient.api.getTemplateCategory(RequestContent.create()))
    }

    override suspend fun fetchTemplateTags(): List<TemplateCategoryResponse> {
        return ResponseUtil.parse(HttpClient.api.getTemplateTags(RequestContent.create()))
    }

    override suspend fun fetchTemplateList(categoryParams: CategoryParams, page: Page): PageList<AiTemplateResponse> {
        return ResponseUtil.parse(HttpClient.api.getTemplateList(RequestContent.create(categoryParams, page)))
    }
}
