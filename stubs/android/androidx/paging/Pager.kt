/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: Pager and
 * PagingConfig with the members the app calls, written from their calls.
 */
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** How pages are loaded: items per page, items per first load, how near the end the next loads. */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
)

/**
 * A stream of PagingData loaded from the paging sources that pagingSourceFactory makes (a new one
 * for each refresh), starting at initialKey.
 */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    /**
     * Emits a single PagingData; Paging emits a new one after each invalidation.
     */
    val flow: Flow<PagingData<Value>>
        get() = flowOf(PagingData(SourcePageLoader(config, initialKey, pagingSourceFactory)))
}
