package app.talrafen.ui.finance

import androidx.compose.material3.SnackbarHostState
import app.talrafen.data.db.TransactionEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a transaction's source message in its conversation, or says it no longer exists.
 * [continuation] is the compiled coroutine's slot the list code passes as null.
 */
class AccountDetailScreenOpenTransaction(
    val viewModel: AccountDetailViewModel,
    val transaction: TransactionEntity,
    val onOpenMessage: (Any?, Any?) -> Unit,
    val snackbarHostState: SnackbarHostState,
    val sourceDeletedMessage: String,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ref = viewModel.sourceMessageFor(transaction.rawSmsId)
        if (ref != null) onOpenMessage(ref.threadId, ref.messageId) else snackbarHostState.showSnackbar(sourceDeletedMessage)
    }
}
