/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: the members
 * of PagingSource that the app's paging sources use, written from their calls.
 */
package androidx.paging

/**
 * Loads pages of Value by keys of Key.
 */
abstract class PagingSource<Key : Any, Value : Any> {

    /** What one load asks for: the page key (null for the first load) and how many items. */
    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)

        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)

        class Prepend<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    /** The outcome of one load: a page with the keys of its neighbours, or an error. */
    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key to load again from after an invalidation, from the pages loaded so far. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}
