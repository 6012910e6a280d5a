package app.talrafen.ui.inbox

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.talrafen.data.db.InboxThreadRow

/**
 * The inbox's paging source for [filter], as SpecialFlows' pager builds it: the rows of [PagedItems],
 * each as its [InboxItem] ([ContactGuessAccept]). It and the rows' source are invalidated together.
 */
internal class PagedItemsFactory(private val viewModel: InboxViewModel, filter: InboxFilterState) : PagingSource<Int, InboxItem>() {
    private val rows = PagedItems(viewModel, filter)

    init {
        rows.registerInvalidatedCallback(::invalidate)
        registerInvalidatedCallback(rows::invalidate)
    }

    override val jumpingSupported get() = rows.jumpingSupported

    // The rows' key reads only the anchor and the config, which the two states share.
    @Suppress("UNCHECKED_CAST")
    override fun getRefreshKey(state: PagingState<Int, InboxItem>): Int? = rows.getRefreshKey(state as PagingState<Int, InboxThreadRow>)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InboxItem> = when (val result = rows.load(params)) {
        is LoadResult.Page -> LoadResult.Page(result.data.map { ContactGuessAccept(viewModel, it) }, result.prevKey, result.nextKey, result.itemsBefore, result.itemsAfter)
        is LoadResult.Error -> LoadResult.Error(result.throwable)
        is LoadResult.Invalid -> LoadResult.Invalid()
    }
}
