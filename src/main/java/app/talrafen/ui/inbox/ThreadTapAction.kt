/*
 * Handles a tap on an archived thread: in selection mode it toggles the thread, otherwise it opens
 * it.
 */
package app.talrafen.ui.inbox

import androidx.compose.runtime.MutableState
import app.talrafen.ui.components.SelectionState
import kotlinx.coroutines.flow.update

class ThreadTapAction(private val viewModel: ArchivedViewModel, private val threadId: Long, private val onOpenThread: ((Long) -> kotlin.Unit), private val selection: MutableState<SelectionState>) : Function0<kotlin.Unit> {
    override fun invoke() {
        // The active check reads the passed selection, while the toggle updates
        // viewModel.selectionState.
        when { selection.value.active -> viewModel.selectionState.update { it.toggle(threadId) }; else -> onOpenThread(threadId) }
    }

}
