package app.talrafen.ui.rules

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.talrafen.ui.finance.CompactInr
import app.talrafen.ui.finance.FinanceUiState
import r8.androidx.compose.runtime.shouldExecute

/**
 * The finance list's load-more row item (RulesScreenKt$$ExternalSyntheticLambda5's id 4): the row
 * takes both flags, more transactions and loading more, from the current finance state.
 */
class TransactionsLoadMoreItem(
    private val state: FinanceUiState,
    val classId: Int,
    private val onLoadMore: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            CompactInr.LoadMoreRow(state.hasMoreTransactions, state.isLoadingMore, onLoadMore, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
