package app.talrafen.ui.inbox

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState

/** Collects undo events from the view model, shows an undo snackbar and undoes if the user taps its action. */
class InboxUndoEffect(
    private val viewModel: InboxViewModel,
    private val resources: Resources,
    private val snackbarHostState: SnackbarHostState,
    private val undoLabel: String,
) {
    /**
     * The collection suspends until the flow completes or the caller is cancelled. Id 0 selects
     * the inbox undo path.
     */
    suspend fun invokeSuspend() {
        viewModel.undoEventFlow.collect(
            InboxUndoCollector(
                resources,
                snackbarHostState,
                undoLabel,
                viewModel,
                0,
            ),
        )
    }
}
