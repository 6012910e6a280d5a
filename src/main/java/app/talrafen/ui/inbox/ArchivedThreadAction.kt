package app.talrafen.ui.inbox

import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.flow.update

// Action 0 toggles the thread in the selection or starts a selection with it; any other value unarchives the thread.
class ArchivedThreadAction(private val viewModel: ArchivedViewModel, private val threadId: Long, private val action: Int) : Function0<kotlin.Unit> {
    override fun invoke() {
        when (action) {
            // update retries the lambda if the state changed concurrently, so the toggle-or-start
            // choice always sees the latest selection.
            0 -> viewModel.selectionState.update { state ->
                when {
                    state.active -> state.toggle(threadId)
                    else -> SelectionState(setOf(threadId), true)
                }
            }
            else -> {
                viewModel.unarchive(threadId)
            }
        }
    }

}
