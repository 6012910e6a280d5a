/*
 * Starts or extends a selection: an active selection toggles itemId, and an inactive one becomes
 * active holding only itemId.
 */
package app.talrafen.ui.inbox

import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.flow.update

class `InboxScreenKt$$ExternalSyntheticLambda40`(
    val viewModel: InboxViewModel,
    val itemId: Long,
) : () -> kotlin.Unit {
  override fun invoke() {
    viewModel.selectionState.update {
      if (it.active) it.toggle(itemId) else SelectionState(setOf(itemId), true)
    }
  }
}
