/*
 * Single shared entry point for template data. Template pages go straight to the remote source.
 * Categories come as a Flow that first emits the locally stored list, then a fetched one when the
 * rate limiter allows.
 */
package com.qualeren.ai.module.templates.repository

import com.qualeren.ai.common.Resource
import com.qualeren.ai.data.model.Page
import com.qualeren.ai.data.model.PageList
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.util.RateLimiter

import java.util.concurrent.TimeUnit

import karelian.CategoryParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

object TemplateRepository {

    private const val RATE_KEY = "templateCategoryRateKey"

    private val remoteSource = TemplateRemoteDataSource()
    private val localSource = TemplateCategoryLocalSource()

    // 分类请求 5 分钟频率限制
    private val rateLimiter = RateLimiter<String>(300, TimeUnit.SECONDS)

    /** 分页请求模板列表 */
    suspend fun fetchTemplateList(
        request: CategoryParams,
        page: Page
    ): PageList<AiTemplateResponse> {
        return remoteSource.fetchPagedTemplates(request, page)
    }

    suspend fun getCategories(): Flow<Resource<List<TemplateCategoryResponse>>> {
        return flow {
            // When the limiter refuses the key, collectors get only the local list emitted by
            // onStart.
            if (!rateLimiter.tryAcquire(RATE_KEY)) {
                return@flow
            }
            runCatching {
                remoteSource.fetchCategories()
            }.onSuccess { categories ->
                emit(Resource.success(categories))
                // The fetched list is emitted before it is cached, and caching also records the
                // request time.
                localSource.saveCategories(categories)
            }.onFailure { error ->
                rateLimiter.forget(RATE_KEY)
                error.printStackTrace()
                // Errors are emitted with null data, after the local list has already gone out
                // from onStart.
                emit(Resource.error(error, null))
            }
        }.onStart {
            emit(Resource.success(localSource.loadCategories()))
        }
    }
}
