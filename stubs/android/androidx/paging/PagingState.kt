/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: the members
 * of PagingState that the app's paging sources use, written from their calls.
 */
package androidx.paging

/**
 * The pages loaded so far and the position last seen (anchorPosition, an index over all their
 * items after leadingPlaceholderCount placeholders).
 */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    private val leadingPlaceholderCount: Int = 0
) {
    /** The loaded page that holds the item at anchorPosition, or the nearest one; null if none. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var index = anchorPosition - leadingPlaceholderCount
        var page = 0
        while (page < pages.lastIndex && index > pages[page].data.lastIndex) {
            index -= pages[page].data.size
            page++
        }
        return pages[page]
    }
}
