package app.talrafen.ui.finance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import app.talrafen.data.db.TransactionEntity
import app.talrafen.ui.components.SelectionState
import app.talrafen.ui.components.compose
import app.talrafen.ui.inbox.ArchivedThreadItem
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.InboxItem

/**
 * Row of item index of [items], as compiled list builders hand it to `items`: kind 1 an account's
 * transaction, [first] holding the expanded row's id; kind 3 an archived thread, [first] holding
 * the selection and [second] the threads a confirmed delete takes.
 */
@Suppress("UNCHECKED_CAST")
class FinanceScreenRechargesItems4(
    private val items: List<*>,
    private val first: MutableState<*>,
    private val model: ViewModel,
    private val onOpen: Function1<*, *>,
    private val ui: MutableState<*>,
    private val second: MutableState<*>,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        if (kind == 1) {
            val tx = items[index] as TransactionEntity
            AccountTransactionItem(tx, (ui as MutableState<AccountDetailUiState>).value, first as MutableState<Long?>,
                model as AccountDetailViewModel) { (onOpen as (TransactionEntity) -> Unit)(tx) }
        } else {
            ArchivedThreadItem(items[index] as InboxItem, model as ArchivedViewModel, onOpen as (Long) -> Unit,
                first as MutableState<SelectionState>, second as MutableState<List<Long>?>)
        }
    }
}
