/*
 * Four LazyListScope extensions add one lazy item per list entry and hand each entry to a row
 * composable with its callbacks wired. The two finance sections take the expanded id and toggle
 * callback from the caller, and read the balance gating and reveal flags from FinanceUiState. The
 * account and archived variants receive MutableState holders and write to them directly, so the
 * caller owns that state and sees changes through recomposition. In archived rows, a non-empty
 * selection changes what a tap does.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.talrafen.data.db.TransactionEntity
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.inbox.ArchivedRow
import app.talrafen.ui.inbox.ArchivedUiState
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.InboxItem

/** Recharge rows: one compact row per transaction, expandable inline to show the raw SMS. */
internal fun LazyListScope.rechargesSection(
    recharges: List<TransactionEntity>,
    state: FinanceUiState,
    expandedTxId: Long?,
    onToggleExpanded: (Long) -> Unit,
    loadSms: suspend (TransactionEntity) -> String?,
    onOpenTransaction: (TransactionEntity) -> Unit,
) {
    // A row counts as expanded only when its id equals expandedTxId, so a null id leaves every row
    // collapsed.
    items(recharges) { t ->
        CompactInr.TransactionRow(
            t, state.showRichAvatars, expandedTxId == t.id,
            { onToggleExpanded(t.id) },
            { loadSms(t) },
            state.balanceGated, state.balancesRevealed, onOpenTransaction,
        )
    }
}

/** Transaction rows of the finance screen, rendered like the recharge rows. */
internal fun LazyListScope.transactionsSection(
    transactions: List<TransactionEntity>,
    state: FinanceUiState,
    expandedTxId: Long?,
    onToggleExpanded: (Long) -> Unit,
    loadSms: suspend (TransactionEntity) -> String?,
    onOpenTransaction: (TransactionEntity) -> Unit,
) {
    // The wiring is identical to rechargesSection, so a change to the row's arguments has to be
    // made in both.
    items(transactions) { t ->
        CompactInr.TransactionRow(
            t, state.showRichAvatars, expandedTxId == t.id,
            { onToggleExpanded(t.id) },
            { loadSms(t) },
            state.balanceGated, state.balancesRevealed, onOpenTransaction,
        )
    }
}

/** Transaction rows of a single account; tapping a row toggles its inline SMS. */
internal fun LazyListScope.accountTransactions(
    transactions: List<TransactionEntity>,
    expandedTxId: MutableState<Long?>,
    vm: AccountDetailViewModel,
    onOpenTransaction: (TransactionEntity) -> Unit,
    ui: State<AccountDetailUiState>,
    smsSheetTx: MutableState<TransactionEntity?>,
) {
    // The toggle lambda writes expandedTxId itself, so at most one row is open: with 7 expanded,
    // tapping row 7 sets null and tapping row 9 sets 9. Both the SMS sheet and the open callback
    // capture this row's entity t.
    items(transactions) { t ->
        TransactionRow(
            t, expandedTxId.value == t.id,
            { expandedTxId.value = if (expandedTxId.value == t.id) null else t.id },
            { vm.loadSms(t) },
            ui.value.balanceGated, ui.value.balancesRevealed,
            { smsSheetTx.value = t },
            { onOpenTransaction(t) },
        )
    }
}

/** Archived conversation rows with selection, restore, bin and details actions. */
internal fun LazyListScope.archivedRows(
    rows: List<InboxItem>,
    selection: MutableState<SelectionState>,
    vm: ArchivedViewModel,
    onOpenThread: (Long) -> Unit,
    ui: State<ArchivedUiState>,
    detailsItem: MutableState<InboxItem?>,
) {
    items(rows) { item ->
        val threadId = item.message.threadId
        // The selected flag is derived from selection.value on each composition. Restore and bin
        // act on the thread id, while details only stores the item in detailsItem for the caller
        // to show.
        ArchivedRow(
            item, ui.value.richAvatars, threadId in selection.value.selected,
            {
                // While a selection is active a tap toggles the row instead of opening it.
                val current = selection.value
                if (current.selected.isNotEmpty()) {
                    selection.value = current.toggle(threadId)
                } else {
                    // The thread is marked read before navigation, using the same threadId that is
                    // passed to onOpenThread.
                    vm.markRead(threadId)
                    onOpenThread(threadId)
                }
            },
            { vm.unarchive(threadId) },
            { vm.moveToBin(threadId) },
            { detailsItem.value = item },
        )
    }
}
