/*
 * Serves AI art data by combining a remote source with local caches, mostly as cold flows that
 * first emit cached data and then the remote result. Each flow-returning method uses onStart to
 * emit cached data before the network call runs, so a collector usually gets two emissions, or one
 * when the call fails or that cache is skipped. In most of these flows remote failures are caught
 * by runCatching and dropped, so the cached emission is the only result. The summary path also
 * passes through a shared rate limiter keyed by a constant string, while the sensitive check and
 * style calls return single results.
 */
package com.qualeren.ai.module.aiart.repository

import com.qualeren.ai.cache.AppCache
import com.qualeren.ai.common.Resource
import com.qualeren.ai.data.model.Page
import com.qualeren.ai.module.aiart.bean.response.AiArtInspiration
import com.qualeren.ai.module.aiart.bean.response.AiArtInspirationSummary
import com.qualeren.ai.module.aiart.bean.response.AiArtStyle
import com.qualeren.ai.module.aiart.bean.response.InspirationsCategory
import com.qualeren.ai.module.aiart.bean.response.SdPromptResponse
import com.qualeren.ai.module.aiart.bean.response.SensitiveCheckResult
import com.qualeren.ai.util.RateLimiter
import com.qualeren.ai.util.TimeUtil
import godwit.RandomInspirationRequest
import godwit.SensitiveCheckRequest
import godwit.StyleInspirationRequest
import karelian.CategoryParams
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

object AiArtRepository {

    private val remoteDataSource = AiArtRemoteDataSource()
    val cache = AiArtLocalDataSource()

    /**
     * Shared by every caller of the object and built with 300 seconds as its window argument.
     */
    private val rateLimiter = RateLimiter<String>(300, TimeUnit.SECONDS)

    suspend fun sensitiveCheckFlow(
        body: SensitiveCheckRequest
    ): Flow<Resource<SensitiveCheckResult>> = flow {
        // Any exception from the remote call becomes an error Resource holding the throwable, so
        // nothing is thrown to the collector.
        runCatching { remoteDataSource.sensitiveCheck(body) }.onSuccess {
            emit(Resource.success(it))
        }.onFailure {
            emit(Resource.error(it, null))
        }
    }

    private const val INSPIRATION_SUMMARY_RATE_KEY = "inspirationSummaryRateKey"


    suspend fun fetchAiArtInspirationSummary(): Flow<Resource<List<AiArtInspirationSummary>>> = flow {
        // When tryAcquire returns false the flow body returns without emitting, so the collector
        // gets only the cached summaries emitted by onStart.
        val canFetch = rateLimiter.tryAcquire(INSPIRATION_SUMMARY_RATE_KEY)
        if (!canFetch) return@flow
        runCatching { remoteDataSource.fetchAiArtInspirationSummary() }
            .onSuccess {
                emit(Resource.success(it))
                cache.saveInspirationSummaries(it)
            }
            .onFailure {
                // On failure the key is passed to forget and nothing is emitted, so no error ever
                // reaches the collector.
                rateLimiter.forget(INSPIRATION_SUMMARY_RATE_KEY)
            }
    }.onStart {
        // Unlike the other cached flows, this emits even when the cached list is empty.
        val cacheSummaries = cache.getInspirationSummaries()
        return@onStart emit(Resource.success(cacheSummaries))
    }

    suspend fun getInspirations(): Flow<Resource<List<AiArtInspiration>>> =
        flow {
            // Only one page of 100 items with a null category is requested, and anything beyond it
            // is never fetched here.
            runCatching { remoteDataSource.fetchInspirations(null, Page(page = "1", size = "100")) }.onSuccess {
                // Chained onSuccess blocks run in order, so the list is cached before it is
                // emitted. The empty onFailure drops errors.
                cache.saveInspirations(it.inspirations)
            }.onSuccess {
                emit(Resource.success(it.inspirations))
            }.onFailure {
            }
        }.onStart {
            val cachedInspirations = cache.getInspirations()
            if (cachedInspirations.isNotEmpty()) {
                emit(Resource.success(cachedInspirations))
            }
        }

    suspend fun fetchSdPrompts(): Flow<Resource<List<SdPromptResponse>>> {
        // Both values are read when fetchSdPrompts is called, not when the flow is collected. A
        // flow collected later still uses this snapshot to decide whether to refetch.
        val cachedPrompt = AppCache.getSdPrompts()
        val duration =
            System.currentTimeMillis() - AppCache.getSdPromptsTimestamp()
        return flow {
            if (
                cachedPrompt.isNullOrEmpty() || duration > TimeUtil.toMillis(8)
            ) {
                runCatching { remoteDataSource.fetchSdPrompt() }
                    .onSuccess {
                        emit(Resource.success(it))
                        // The timestamp is refreshed only on success, so a failed fetch leaves the
                        // age unchanged and the next call tries again.
                        AppCache.saveSdPromptsTimestamp(System.currentTimeMillis())
                        AppCache.saveSdPrompts(it)
                    }
                    .onFailure {}
            }
        }.onStart {
            if (cachedPrompt.isNotEmpty()) {
                emit(Resource.success(cachedPrompt))
            }
        }
    }

    suspend fun loadInspirationsCategories(): Flow<Resource<List<InspirationsCategory>>> =
        flow {
            // Fresh categories are emitted before they are saved. A failure emits nothing, leaving
            // any cached categories as the only result.
            runCatching { remoteDataSource.fetchInspirationsCategories() }.onSuccess {
                emit(Resource.success(it))
                cache.saveInspirationCategories(it)
            }.onFailure {
            }
        }.onStart {
            val cachedCategories = cache.getInspirationCategories()
            if (cachedCategories.isNotEmpty()) {
                return@onStart emit(Resource.success(cachedCategories))
            }
        }

    /**
     * isGuideRandom becomes 1 or 0 in the request and chooses which store the result is written
     * to.
     */
    suspend fun getRandomInspirations(isGuideRandom: Boolean = false): Flow<Resource<List<AiArtInspiration>>> = flow {
        runCatching {
            remoteDataSource.fetchRandomInspiration(RandomInspirationRequest(if (isGuideRandom) 1 else 0))
        }.onSuccess {
            emit(Resource.success(it))
            if (!isGuideRandom) {
                AppCache.saveRandomInspirations(it)
            } else {
                cache.saveGuideRandomInspirations(it)
            }
        }.onFailure {
        }
    }.onStart {
        // The cached read follows the same flag, so guide and normal results are never mixed in
        // the first emission.
        if (!isGuideRandom) {
            val cachedRandomInspirations = cache.getRandomInspirations()
            if (cachedRandomInspirations.isNotEmpty()) {
                emit(Resource.success(cachedRandomInspirations))
            }
        } else {
            val cachedGuideInspirations = cache.getGuideRandomInspirations()
            if (cachedGuideInspirations.isNotEmpty()) {
                emit(Resource.success(cachedGuideInspirations))
            }
        }
    }

    suspend fun getStyles(): Flow<Resource<List<AiArtStyle>>> =
        flow {
            runCatching { remoteDataSource.fetchAiArtStyle() }.onSuccess {
                cache.saveStyles(it)
                emit(Resource.success(it))
            }.onFailure {
            }
        }.onStart {
            // Cached styles are emitted unconditionally, including an empty list. Remote styles
            // are saved before they are emitted.
            emit(Resource.success(cache.getStyles()))
        }

    /**
     * Not a flow: it returns one Resource per call, with no caching.
     */
    suspend fun fetchMoreStyleInspirations(style: String): Resource<List<AiArtInspiration>> {
        val result = runCatching { remoteDataSource.fetchMoreStyleInspirations(StyleInspirationRequest(style)) }
        return if (result.isSuccess) {
            Resource.success(result.getOrNull())
        } else {
            Resource.error(result.exceptionOrNull() ?: Exception())
        }
    }

    /**
     * No runCatching here, so any remote exception propagates to the caller, and the result is not
     * cached.
     */
    suspend fun fetchInspirationsPage(inspirationsRequest: CategoryParams, page: Page) =
        remoteDataSource.fetchInspirations(inspirationsRequest, page)

    suspend fun getInspirationsReward(): Flow<Resource<List<AiArtInspiration>>> =
        flow {
            runCatching { remoteDataSource.fetchInspirationReward() }.onSuccess {
                emit(Resource.success(it))
                cache.saveRewardInspirations(it)
            }.onFailure {
            }
        }.onStart {
            val cachedRewards = cache.getRewardInspirations()
            if (cachedRewards.isNotEmpty()) {
                return@onStart emit(Resource.success(cachedRewards))
            }
        }

    suspend fun checkSensitive(
        body: SensitiveCheckRequest
    ): Resource<SensitiveCheckResult> {
        val result = runCatching {
            remoteDataSource.sensitiveCheck(body)
        }
        if (result.isFailure) {
            // The error carries only the exception message, whereas sensitiveCheckFlow passes the
            // whole throwable.
            return Resource.error(result.exceptionOrNull()?.message, null)
        }
        return Resource.success(result.getOrNull()!!)
    }

}
