/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: a
 * RecyclerView adapter over PagingData that loads the first page on submitData, the next page
 * when an item near the end is bound, and reports load states. The members the app calls.
 */
package androidx.paging

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loader: PageLoader<T>? = null
    private var items: List<T> = emptyList()
    private var hasMore = false
    private var refreshState: LoadState = LoadState.NotLoading(false)
    private var appendState: LoadState = LoadState.NotLoading(false)
    private var job: Job? = null
    private val listeners = mutableListOf<(CombinedLoadStates) -> Unit>()
    private val states = MutableStateFlow<CombinedLoadStates?>(null)

    /** The current load states, each change once. */
    val loadStateFlow: Flow<CombinedLoadStates> = states.filterNotNull()

    /** Shows pagingData from now on: loads its first page, replacing the shown items. */
    suspend fun submitData(pagingData: PagingData<T>) {
        // Returns once the first load starts; Paging's submitData suspends until a newer
        // PagingData replaces this one.
        withContext(Dispatchers.Main.immediate) { present(pagingData) }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    private fun present(pagingData: PagingData<T>) {
        loader = pagingData.loader
        load(refresh = true)
    }

    /** Loads the list again from the start, with a new paging source. */
    fun refresh() {
        if (loader != null) load(refresh = true)
    }

    /** Repeats a failed load. */
    fun retry() {
        when {
            refreshState is LoadState.Error -> load(refresh = true)
            appendState is LoadState.Error -> load(refresh = false)
        }
    }

    private fun load(refresh: Boolean) {
        val current = loader ?: return
        if (refresh) {
            job?.cancel()
            refreshState = LoadState.Loading
        } else {
            appendState = LoadState.Loading
        }
        dispatchStates()
        // A fixed list (PagingData.from) is shown at once, as Paging does, so a later PagingData
        // whose first load fails leaves it on screen; a paging source loads off the main thread.
        val fixed = current is FixedPageLoader
        job = scope.launch(start = if (fixed) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT) {
            val page = try {
                if (fixed) {
                    if (refresh) current.refresh() else current.append()
                } else {
                    withContext(Dispatchers.IO) { if (refresh) current.refresh() else current.append() }
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                if (refresh) refreshState = LoadState.Error(e) else appendState = LoadState.Error(e)
                dispatchStates()
                return@launch
            }
            hasMore = page.hasMore
            if (refresh) {
                val old = items
                items = page.items
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun getOldListSize() = old.size
                    override fun getNewListSize() = page.items.size
                    override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], page.items[n])
                    override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], page.items[n])
                }).dispatchUpdatesTo(this@PagingDataAdapter)
                refreshState = LoadState.NotLoading(!hasMore)
                appendState = LoadState.NotLoading(!hasMore)
            } else {
                val start = items.size
                items = items + page.items
                notifyItemRangeInserted(start, page.items.size)
                appendState = LoadState.NotLoading(!hasMore)
            }
            dispatchStates()
        }
    }

    private fun dispatchStates() {
        // Prepend is always NotLoading(true), so a withLoadStateHeader header never shows an item;
        // Paging reports the prepend loads it makes by prevKey.
        val prepend = LoadState.NotLoading(true)
        val combined = CombinedLoadStates(refreshState, prepend, appendState, LoadStates(refreshState, prepend, appendState))
        if (states.value == combined) return
        states.value = combined
        listeners.toList().forEach { it(combined) }
    }

    /** The item at position; binding one near the end loads the next page. */
    protected fun getItem(position: Int): T? {
        val current = loader
        if (current != null && hasMore && refreshState !is LoadState.Loading && appendState is LoadState.NotLoading &&
            position >= items.size - 1 - current.prefetchDistance
        ) {
            scope.launch { if (hasMore && appendState is LoadState.NotLoading) load(refresh = false) }
        }
        return items.getOrNull(position)
    }

    /** The item at index without loading more. */
    fun peek(index: Int): T? = items.getOrNull(index)

    /** The items loaded so far. */
    fun snapshot(): ItemSnapshotList<T> = ItemSnapshotList(0, 0, items)

    override fun getItemCount() = items.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        states.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    /** This adapter followed by footer, which shows the append state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }

    /** header, which shows the prepend state, followed by this adapter. */
    fun withLoadStateHeader(header: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { header.loadState = it.prepend }
        return ConcatAdapter(header, this)
    }
}

/** The items an adapter holds, with the placeholder counts around them. */
class ItemSnapshotList<T>(
    val placeholdersBefore: Int,
    val placeholdersAfter: Int,
    val items: List<T>,
) : AbstractList<T?>() {
    override val size: Int get() = placeholdersBefore + items.size + placeholdersAfter

    override fun get(index: Int): T? = when (index) {
        in 0 until placeholdersBefore -> null
        in placeholdersBefore until placeholdersBefore + items.size -> items[index - placeholdersBefore]
        in placeholdersBefore + items.size until size -> null
        else -> throw IndexOutOfBoundsException("Index $index, size $size")
    }
}
