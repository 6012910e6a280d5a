/*
 * Resolves a transaction's source message from its raw SMS id in a coroutine on the given scope,
 * then passes the possibly-null reference to openRef to open it or show the snackbar.
 */
package app.talrafen.ui.finance

import androidx.compose.material3.SnackbarHostState
import app.talrafen.data.db.TransactionEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun openTransaction(
    viewModel: FinanceViewModel,
    tx: TransactionEntity,
    onOpenMessage: (Long, Long) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    sourceDeletedMessage: String,
) {
    scope.launch {
        val ref = viewModel.sourceMessageFor(tx.rawSmsId)
        openRef(onOpenMessage, scope, snackbarHostState, sourceDeletedMessage, ref)
    }
}
