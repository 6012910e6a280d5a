package app.talrafen.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * PagingSource that always loads a single empty page with no further keys.
 */
class EmptyPagingSource<U : Any> : PagingSource<Int, U>() {
    override fun getRefreshKey(state: PagingState<Int, U>): Int? = null
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, U> {
        // Int.MIN_VALUE is Paging's COUNT_UNDEFINED, so no placeholder counts are reported around
        // this empty page.
        return LoadResult.Page(
            data = emptyList(),
            prevKey = null,
            nextKey = null,
            itemsBefore = Int.MIN_VALUE,
            itemsAfter = Int.MIN_VALUE,
        )
    }
}
