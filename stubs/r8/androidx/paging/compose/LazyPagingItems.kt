// Bridge: LazyPagingItems' private loadState setter, for the load-state branch (8) of
// androidx/paging/ChannelFlowCollector.
package r8.androidx.paging.compose

import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems

fun LazyPagingItems<*>.setLoadState(loadState: CombinedLoadStates) {
    LazyPagingItems::class.java.getDeclaredMethod("setLoadState", CombinedLoadStates::class.java)
        .apply { isAccessible = true }.invoke(this, loadState)
}
