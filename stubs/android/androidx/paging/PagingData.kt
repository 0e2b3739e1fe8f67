/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: PagingData,
 * the loaded-on-demand list a PagingDataAdapter shows, with the members the app calls.
 */
package androidx.paging

import kotlinx.coroutines.flow.shareIn

/** A list that a PagingDataAdapter loads page by page (or a fixed list, from()). */
class PagingData<T : Any> internal constructor(internal val loader: PageLoader<T>) {
    companion object {
        @JvmStatic
        fun <T : Any> from(data: List<T>): PagingData<T> = PagingData(FixedPageLoader(data))

        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = from(emptyList())
    }
}

/** One loaded page: its items and whether more follow. */
internal class LoadedPage<T : Any>(val items: List<T>, val hasMore: Boolean)

/** Loads the first page (again on refresh) and the next pages of one PagingData. */
internal interface PageLoader<T : Any> {
    val prefetchDistance: Int

    /** Starts over (with a new paging source) and loads the first page. */
    suspend fun refresh(): LoadedPage<T>

    /** Loads the page after the last one loaded. */
    suspend fun append(): LoadedPage<T>
}

internal class FixedPageLoader<T : Any>(private val data: List<T>) : PageLoader<T> {
    override val prefetchDistance = 0

    override suspend fun refresh() = LoadedPage(data, false)

    override suspend fun append() = LoadedPage<T>(emptyList(), false)
}

/** Pages from the paging sources of a Pager; a LoadResult.Error is thrown as its throwable. */
internal class SourcePageLoader<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) : PageLoader<Value> {
    private var source: PagingSource<Key, Value>? = null
    private var nextKey: Key? = null
    private val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()

    override val prefetchDistance get() = config.prefetchDistance

    override suspend fun refresh(): LoadedPage<Value> {
        // anchorPosition is always null here, unlike Paging, which passes the position last
        // accessed, so a getRefreshKey that returns null without it restarts at initialKey.
        val key = source?.getRefreshKey(PagingState(pages.toList(), null)) ?: initialKey
        val fresh = pagingSourceFactory()
        source = fresh
        pages.clear()
        return take(fresh.load(PagingSource.LoadParams.Refresh(key, config.initialLoadSize)))
    }

    override suspend fun append(): LoadedPage<Value> {
        val current = source ?: return LoadedPage(emptyList(), false)
        val key = nextKey ?: return LoadedPage(emptyList(), false)
        return take(current.load(PagingSource.LoadParams.Append(key, config.pageSize)))
    }

    private fun take(result: PagingSource.LoadResult<Key, Value>): LoadedPage<Value> = when (result) {
        is PagingSource.LoadResult.Error -> throw result.throwable
        is PagingSource.LoadResult.Page -> {
            pages.add(result)
            nextKey = result.nextKey
            LoadedPage(result.data, result.nextKey != null)
        }
    }
}

/**
 * Shares the latest PagingData in scope, so a new collector (a new adapter after a configuration
 * change) gets it without a new Pager; submitting it loads its pages again.
 */
fun <T : Any> kotlinx.coroutines.flow.Flow<PagingData<T>>.cachedIn(
    scope: kotlinx.coroutines.CoroutineScope
): kotlinx.coroutines.flow.Flow<PagingData<T>> =
    shareIn(scope, kotlinx.coroutines.flow.SharingStarted.Lazily, 1)
