package androidx.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.talrafen.ui.alerts.AlertFilter
import app.talrafen.ui.alerts.AlertsUiState
import app.talrafen.ui.rules.FilterRow
import r8.androidx.compose.runtime.shutDownAfterRunner

/**
 * App lazy-list contents R8 merged under this library name, selected by [classId]: 21 is the
 * alerts' pill row, one pill per filter in the user's pill order; [first] holds the alerts state
 * and [second] the view model. 25 shares the text it is given through the chooser titled [second],
 * from the context in [first]. 6 is paging-compose's itemKey: the key of the item at the index given, by the
 * key selector in [first] over the paged items in [second]. 2 is compose-runtime's: once the Recomposer in [first] has its runner
 * job end after the effect job ended with the cause in [second], it shuts the Recomposer down.
 */
class `NavController$$ExternalSyntheticLambda3`(
    private val first: Any?,
    private val classId: Int,
    private val second: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            6 -> return (second as LazyPagingItems<Any>).itemKey(first as (Any) -> Any)(p1 as Int)
            2 -> (first as Recomposer).shutDownAfterRunner(second as Throwable?, p1 as Throwable?)
            25 -> {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, p1 as String)
                (first as Context).startActivity(Intent.createChooser(send, second as String).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> {
                val state = first as State<AlertsUiState>
                // Names the order no longer knows are skipped; an empty order shows every filter.
                val order = state.value.pillOrder.mapNotNull { name -> AlertFilter.entries.firstOrNull { it.name == name } }
                    .ifEmpty { AlertFilter.entries }
                (p1 as LazyListScope).items(order.size, key = { order[it].name }) { index -> FilterRow(order, second, state, 1)(this, index) }
            }
        }
        return Unit
    }
}

typealias NavControllerExternalSyntheticLambda3 = `NavController$$ExternalSyntheticLambda3`
