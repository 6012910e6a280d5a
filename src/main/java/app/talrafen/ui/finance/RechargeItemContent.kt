package app.talrafen.ui.finance

import androidx.compose.runtime.Composable
import app.talrafen.data.db.TransactionEntity

/**
 * One transaction row of the finance list's Latest and Recharges tabs: expanded while its id is
 * [expandedRechargeId]; a tap hands the id to [onToggle], and [onSelect] opens the source message.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun RechargeItemContent(
    txn: TransactionEntity,
    state: FinanceUiState,
    expandedRechargeId: Long?,
    onToggle: (Long?) -> Unit,
    getSmsBody: suspend (TransactionEntity) -> String?,
    onSelect: Function1<*, *>,
) {
    TransactionRowContent(
        txn, state.showRichAvatars, expandedRechargeId == txn.id,
        { onToggle(txn.id) }, { getSmsBody(txn) },
        state.balanceGated, state.balancesRevealed, onSelect as (Long) -> Unit)
}
