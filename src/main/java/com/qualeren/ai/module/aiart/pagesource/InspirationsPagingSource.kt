/*
 * Loads pages of AI art inspirations for one category tag through Android Paging, preferring
 * per-page JSON files under the app cache directory and falling back to AiArtRepository. load()
 * first checks, on page 1 only, whether the category's stored request timestamp is older than
 * TimeUtil.toMillis(1); if so, it deletes the numbered page files. It then tries fetchFromCache,
 * and on a miss calls fetchFromNetwork and writes the result with saveCache. Page 1 from the
 * network refreshes the timestamp, and page 1 for an untagged, non-VIP user gets a placeholder
 * item at the front.
 */
package com.qualeren.ai.module.aiart.pagesource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.qualeren.ai.data.model.Page
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.InspirationsPageList
import com.qualeren.ai.module.aiart.repository.AiArtRepository
import com.qualeren.ai.cache.HomeCache
import com.qualeren.ai.util.TimeUtil
import com.qualeren.ai.util.purchase.VipInfoManager
import com.bribeza.base.app.BaseApplication
import karelian.CategoryParams
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InspirationsPagingSource
    (private val categoryParams: CategoryParams) :
    PagingSource<Int, AiArtInspiration>() {

    // 定义 token 类型
    private class InspirationsPageListType :
        TypeToken<InspirationsPageList>()

    // Resolves to the same InspirationsPageList type as the token above; saveCache uses this one
    // and fetchFromCache uses the other.
    private class InspirationsPageListCacheType :
        TypeToken<InspirationsPageList>()

    // prevKey is always null in load, so this falls through to nextKey - 1. For example, if the
    // closest page has nextKey 3, refresh restarts at page 2; if that page was the last one
    // (nextKey null), the result is null and loading restarts at page 1.
    override fun getRefreshKey(state: PagingState<Int, AiArtInspiration>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.let { it + 1 }
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.let { it - 1 }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AiArtInspiration> {
        // The key is null on the initial load or after a null refresh key.
        val page = params.key ?: 1 // 页码从 1 开始
        val pageSize = params.loadSize // 每页数据量
        val pageRequest = Page(page.toString(), pageSize.toString())

        val categoryId = categoryParams.tagId ?: ""
        // 第一页才校验
        if (page == 1) {
            val cachedMillis = HomeCache.getAiArtInspirationsPageRequestTimestamp(categoryId)
            // Only page 1 runs this check, so later pages of an expired category are still read
            // from whatever files remain until the next page-1 load.
            if ((System.currentTimeMillis() - cachedMillis) > TimeUtil.toMillis(1)) {
                // 删除所有缓存
                val parentDir = File(BaseApplication.instance.cacheDir, categoryId)
                if (parentDir.isDirectory) {
                    // Deletes only files whose names parse as integers, which are the page files
                    // saveCache writes.
                    parentDir.listFiles()?.filter { it.isFile && it.name.toIntOrNull() != null }?.forEach {
                        it.delete()
                    }
                }
            }
        }

        // 先去读取本地缓存，如果有缓存则返回缓存数据，如果没有缓存则去请求网络
        val cachePagesData = fetchFromCache(pageRequest)
        // A cache hit neither calls the network nor updates the timestamp, so expiry is always
        // measured from the last page-1 network load.
        if (cachePagesData != null) {
            // 返回缓存数据
            val pagination = cachePagesData.pagination
            // The next key comes from the cached pagination, not the requested page; for example,
            // currentPage 2 with hasNext true gives 3.
            val nextKey = if (pagination.hasNext) pagination.currentPage + 1 else null
            val inspirations = arrayListOf<AiArtInspiration>()
            inspirations.addAll(cachePagesData.inspirations)
            if (page == 1) {
                // The placeholder is added to a copy of the cached list, so it is never written to
                // the cache file.
                if (categoryId.isBlank() && !VipInfoManager.getInstance().isVip()) {
                    inspirations.add(
                        0,
                        AiArtInspiration(isEncapsulation = true)
                    )
                }
            }
            // prevKey is null, so pages are only appended forward.
            return LoadResult.Page(
                data = inspirations,
                prevKey = null,
                nextKey = nextKey
            )
        }

        val pagesData: InspirationsPageList = try {
            // 去请求网络数据
            fetchFromNetwork(pageRequest)
        } catch (e: Throwable) {
            e.printStackTrace()
            return LoadResult.Error(e) // 返回错误
        }

        // 这里将数据保存到本地缓存
        saveCache(pageRequest, pagesData)

        val pagination = pagesData.pagination
        val nextKey = if (pagination.hasNext) pagination.currentPage + 1 else null
        val inspirations = arrayListOf<AiArtInspiration>()
        inspirations.addAll(pagesData.inspirations)
        if (page == 1) {
            // The timestamp is stamped only after a successful page-1 network load.
            HomeCache.setAiArtInspirationsPageRequestTimestamp(categoryId)
            if (categoryId.isBlank() && !VipInfoManager.getInstance().isVip()) {
                inspirations.add(0, AiArtInspiration(isEncapsulation = true))
            }
        }
        return LoadResult.Page(
            data = inspirations,
            prevKey = null,
            nextKey = nextKey
        )
    }

    private suspend fun fetchFromNetwork(pageRequest: Page): InspirationsPageList {
        return AiArtRepository.fetchInspirationsPage(categoryParams, pageRequest)
    }

    private suspend fun saveCache(pageRequest: Page, pagesData: InspirationsPageList) {
        val categoryId = categoryParams.tagId ?: ""
        val parentDir = File(BaseApplication.instance.cacheDir, categoryId)
        // Each page is stored as one file named by its page number inside the category's
        // directory.
        val cacheFile = File(parentDir, pageRequest.page.toString())
        val job = withContext(Dispatchers.IO) {
            if (!parentDir.exists()) parentDir.mkdirs()
            if (!cacheFile.exists()) cacheFile.createNewFile()
            val tokenType = InspirationsPageListCacheType().type
            val json = GsonUtils.toJson(pagesData, tokenType)
            cacheFile.writeText(json)
            Unit
        }
        return job
    }

    // Returns null on a missing file, unparseable JSON, an empty inspirations list, or any thrown
    // error; load treats every null as a miss and goes to the network.
    private suspend fun fetchFromCache(pageRequest: Page): InspirationsPageList? {
        try {
            val categoryId = categoryParams.tagId ?: ""
            val parentDir = File(BaseApplication.instance.cacheDir, categoryId)
            val cacheFile = File(parentDir, pageRequest.page.toString())
            if (!cacheFile.exists()) return null
            val job = withContext(Dispatchers.IO) {
                cacheFile.readText()
            }
            val json = job
            val tokenType = InspirationsPageListType().type
            val pagesData: InspirationsPageList? = GsonUtils.fromJson<InspirationsPageList>(json, tokenType)
            if (pagesData == null) return null
            if (pagesData.inspirations.isNullOrEmpty()) return null
            return pagesData
        } catch (e: Throwable) {
            return null
        }
    }
}
