/*
 * Stand-in for androidx.paging (Paging 3), which Maven Central does not serve here: the load
 * states the adapters report, with the members the app calls.
 */
package androidx.paging

/** The state of one kind of load (refresh, prepend or append). */
sealed class LoadState(val endOfPaginationReached: Boolean) {

    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) =
            other is NotLoading && endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()

        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && error == other.error

        override fun hashCode() = error.hashCode()

        override fun toString() = "Error(error=$error)"
    }
}

/** The states of the three kinds of load of one source. */
data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

/** The load states an adapter reports; with no remote mediator, source holds the same states. */
class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null,
) {
    override fun equals(other: Any?) = other is CombinedLoadStates && source == other.source &&
        mediator == other.mediator && refresh == other.refresh && prepend == other.prepend && append == other.append

    override fun hashCode() = source.hashCode()

    override fun toString() = "CombinedLoadStates(refresh=$refresh, prepend=$prepend, append=$append)"
}
