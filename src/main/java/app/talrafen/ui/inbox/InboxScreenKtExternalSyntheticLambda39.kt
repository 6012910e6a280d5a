/*
 * Handles a tap on an inbox row. While the selection held in selectionState is active, the tap
 * toggles itemId in the view model's selection. Otherwise it marks the row's message read and
 * passes itemId to onSelect.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState
import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.flow.update

class `InboxScreenKt$$ExternalSyntheticLambda39`(
    val viewModel: InboxViewModel,
    val itemId: Long,
    val item: InboxItem,
    val onSelect: (Long) -> kotlin.Unit,
    val selectionState: MutableState<app.talrafen.ui.components.SelectionState>,
) : () -> kotlin.Unit {
  override fun invoke() {
    val it = selectionState.value
    if (it.active) {
      viewModel.selectionState.update { state: SelectionState -> state.toggle(itemId) }
    } else {
      viewModel.markRead(item.message.id, true)
      onSelect(itemId)
    }
  }
}
