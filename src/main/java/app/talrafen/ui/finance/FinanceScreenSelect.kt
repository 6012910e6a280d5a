/*
 * Routes a tap on a finance list row to the matching open action. With classId 0, p1 must be a
 * TransactionEntity and openTransaction is called. Any other value expects an AccountEntity and
 * calls openAccountSource. Both calls receive the view model, a wrapper around function, the
 * coroutine scope, the snackbar host state and the string s.
 */
package app.talrafen.ui.finance

import androidx.compose.material3.SnackbarHostState

import app.talrafen.data.db.AccountEntity
import app.talrafen.data.db.TransactionEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FinanceScreenSelect(
    val scope: CoroutineScope,
    val model: FinanceViewModel,
    val function: (Any?, Any?) -> Any?,
    val state: SnackbarHostState,
    val s: String,
    val classId: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val transaction = p1 as TransactionEntity
                openTransaction(model, transaction, { t, m -> function(t, m) }, scope, state, s)
            }
            else -> {
                val account = p1 as AccountEntity
                openAccountSource(model, account, { t, m -> function(t, m) }, scope, state, s)
            }
        }
        return Unit
    }
}
