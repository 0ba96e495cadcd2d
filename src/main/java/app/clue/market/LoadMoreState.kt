/*
 * Closed set of load-more outcomes: loading, end, success carrying whether more pages exist, or
 * failure carrying its error.
 */
package app.clue.market

sealed class LoadMoreState {
    object LoadMoreLoading : LoadMoreState()
    object LoadMoreEnd : LoadMoreState()
    data class LoadMoreSuccess(val hasMore: Boolean) : LoadMoreState()
    data class LoadMoreFail(val error: Throwable) : LoadMoreState()
}
