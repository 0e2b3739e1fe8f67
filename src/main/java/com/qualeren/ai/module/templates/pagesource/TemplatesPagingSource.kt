/*
 * Feeds one category's template list into Paging 3, one page at a time. load turns the page key
 * into a Page request to TemplateRepository, caches the first page under the category's cache key
 * and records when the request was made. It returns the next key from the server's pagination.
 * getRefreshKey rebuilds a key near the anchor from those keys.
 */
package com.qualeren.ai.module.templates.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.data.model.Page
import com.qualeren.ai.module.templates.bean.response.AiTemplateResponse
import com.qualeren.ai.module.templates.repository.TemplateRepository
import karelian.CategoryParams

class TemplatesPagingSource(
    private val categoryParams: CategoryParams,
) : PagingSource<Int, AiTemplateResponse>() {

    override fun getRefreshKey(state: PagingState<Int, AiTemplateResponse>): Int? {
        // Every page has a null prevKey, so this falls back to nextKey minus 1. A page whose
        // nextKey is 4 refreshes from key 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AiTemplateResponse> {
        // The first load has no key, so it starts at page 1.
        val pageIndex = params.key ?: 1
        val page = Page(pageIndex.toString(), params.loadSize.toString())
        val result = try {
            TemplateRepository.fetchTemplateList(categoryParams, page)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Errors go to Paging as LoadResult.Error, so the first page is neither cached nor
            // timestamped.
            return LoadResult.Error(e)
        }

        // 保存首页数据
        if (pageIndex == 1) {
            AppCache.saveTemplateForYou(categoryParams.cacheKey(), result.list)
        }
        // This runs after every successful load, not only the first page.
        HomeCache.setLastForYouTemplateRequestTimestamp(System.currentTimeMillis())

        return LoadResult.Page(
            data = result.list,
            prevKey = null,
            nextKey = if (result.pagination.hasNext) result.pagination.currentPage + 1 else null
        )
    }
}
