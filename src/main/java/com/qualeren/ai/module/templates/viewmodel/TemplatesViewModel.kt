/*
 * Supports the templates screen with two independent streams: a category list held as a StateFlow
 * of Resource values, and a paged "for you" template feed. fetchTemplateCategories copies each
 * value the repository flow emits into that state. fetchForYouTemplates pushes a fixed
 * CategoryParams into a one-slot shared flow, which forYouTemplates turns into a Pager.
 * getCachedForYouTemplates reads the cache under the key of those same params.
 */
package com.qualeren.ai.module.templates.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.bean.response.TemplateCategoryResponse
import com.qualeren.ai.module.templates.pagesource.TemplatesPagingSource
import com.qualeren.ai.module.templates.repository.TemplateRepository
import karelian.CategoryParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TemplatesViewModel : ViewModel() {

    val templateIds: MutableList<Int> = mutableListOf()

    /**
     * Starts in the loading state, so collectors see loading before the repository emits its first
     * value.
     */
    private val mutableCategories = MutableStateFlow(Resource.loading<List<TemplateCategoryResponse>>())
    val categories: StateFlow<Resource<List<TemplateCategoryResponse>>> = mutableCategories.asStateFlow()

    private val forYouRequests = MutableSharedFlow<CategoryParams>(1, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Each emitted request replaces the previous pager through flatMapLatest. Unlike templatePages
     * on the category screen, the result has no distinctUntilChanged.
     */
    val forYouTemplates: Flow<PagingData<AiTemplateResponse>> = forYouRequests.flatMapLatest { request ->
        Pager(
            config = PagingConfig(10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = { TemplatesPagingSource(request) },
        ).flow
    }

    fun fetchTemplateCategories() {
        viewModelScope.launch {
            TemplateRepository.getCategories().collect {
                mutableCategories.emit(it)
            }
        }
    }

    fun fetchForYouTemplates() {
        viewModelScope.launch {
            forYouRequests.emit(CategoryParams("0002"))
        }
    }

    /**
     * Uses the same "0002" params as fetchForYouTemplates, so both refer to one cache entry.
     */
    fun getCachedForYouTemplates(): List<AiTemplateResponse>? =
        AppCache.getTemplateForYou(CategoryParams("0002").cacheKey())
}
