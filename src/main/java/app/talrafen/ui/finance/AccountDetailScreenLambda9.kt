/*
 * Builds one lazy-list item of the account detail screen from the view model and its collected UI
 * state. The kind picks either the filter pills or the load-more row, and invoke runs the chosen
 * content on the composer and changed flags it is handed, so the item composes inside the caller's
 * composition.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talrafen.R

/**
 * Items of the account detail list: kind 0 the TxFilter pills, any other kind the load-more row.
 */
class AccountDetailScreenLambda9(
    private val model: AccountDetailViewModel,
    private val state: MutableState<AccountDetailUiState>,
    private val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Each branch reads state.value inside its lambda, so the read happens during composition
        // and a new state value recomposes the item.
        val content: @Composable () -> Unit = when (kind) {
            0 -> {
                {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // There is one chip per TxFilter entry, in declaration order. A chip is
                        // selected when it equals the state's filter, and a click writes the view
                        // model's filter flow rather than any local state.
                        for (filter in TxFilter.entries) {
                            FilterChip(
                                selected = state.value.filter == filter,
                                onClick = { model.filter.value = filter },
                                label = {
                                    Text(stringResource(when (filter) {
                                        // The when is an expression over the enum, so a new
                                        // TxFilter entry will not compile until it gets a label
                                        // here.
                                        TxFilter.ALL -> R.string.finance_filter_all
                                        TxFilter.DEBITS -> R.string.finance_filter_debits
                                        TxFilter.CREDITS -> R.string.finance_filter_credits
                                    }))
                                })
                        }
                    }
                }
            }
            else -> { { LoadMoreRow(state.value.hasMoreTransactions, state.value.isLoadingMore, model::loadMore) } }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
