/*
 * Looks up an account's source message in a coroutine on the given scope, then hands the
 * possibly-null result to openRef, which opens it or shows the source-deleted snackbar.
 */
package app.talrafen.ui.finance

import androidx.compose.material3.SnackbarHostState
import app.talrafen.data.db.AccountEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun openAccountSource(
    viewModel: FinanceViewModel,
    account: AccountEntity,
    onOpenMessage: (Long, Long) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    sourceDeletedMessage: String,
) {
    scope.launch {
        val ref = viewModel.sourceMessageForAccount(account)
        openRef(onOpenMessage, scope, snackbarHostState, sourceDeletedMessage, ref)
    }
}
