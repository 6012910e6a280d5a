/*
 * Routes each undo event the view model emits into an InboxUndoCollector built from the resources,
 * snackbar host, undo label and view model.
 */
package app.talrafen.ui.conversation

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import app.talrafen.ui.inbox.InboxUndoCollector

internal suspend fun undoEventEffect(
    viewModel: ConversationViewModel,
    resources: Resources,
    snackbarHostState: SnackbarHostState,
    undoLabel: String,
) {
    // One collector is built per call and serves every event until the flow completes or the
    // coroutine is cancelled.
    viewModel
        .undoEventFlow
        .collect(
            InboxUndoCollector(
                resources = resources,
                snackbarHostState = snackbarHostState,
                undoLabel = undoLabel,
                viewModel = viewModel,
                classId = 4,
            )
        )
}
