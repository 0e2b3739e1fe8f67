/*
 * Turns a category tag into a paged stream of templates. fetchTemplateCategoryList pushes the tag
 * into a one-slot shared flow, and templatePages starts a new paging session for each tag it
 * receives. The cache helpers read and empty the stored first page under the same CategoryParams
 * key.
 */
package com.qualeren.ai.module.templates.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.pagesource.TemplatesPagingSource
import karelian.CategoryParams
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TemplateCategoryViewModel : ViewModel() {

    val templateIds: MutableList<Int> = mutableListOf()

    /**
     * Replays the latest tag to late collectors. With the extra slot and DROP_OLDEST, emit never
     * suspends, and rapid calls keep only the newest tag.
     */
    private val tagFlow = MutableSharedFlow<String>(1, 1, BufferOverflow.DROP_OLDEST)

    /**
     * flatMapLatest cancels the previous tag's pager when a new tag arrives. The factory builds a
     * fresh paging source on every refresh, and each load, including the first, asks for 10 items.
     */
    val templatePages: Flow<PagingData<AiTemplateResponse>> = tagFlow.flatMapLatest { tag ->
        Pager(
            config = PagingConfig(10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = { TemplatesPagingSource(CategoryParams(tag)) },
        ).flow
    }.distinctUntilChanged()

    fun getCachedTemplates(tagId: String): List<AiTemplateResponse>? =
        AppCache.getTemplateForYou(CategoryParams(tagId).cacheKey())

    /** Empties the stored first page of the tag, so it is shown once only. */
    fun clearCache(tagId: String) =
        AppCache.saveTemplateForYou(CategoryParams(tagId).cacheKey(), emptyList())

    fun fetchTemplateCategoryList(tagId: String) {
        viewModelScope.launch {
            tagFlow.emit(tagId)
        }
    }
}
