/*
 * Collects the view model's undoEventFlow with an InboxUndoCollector built from these arguments
 * plus the view model itself.
 */
package app.talrafen.ui.inbox

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import app.talrafen.ui.inbox.InboxUndoCollector as UndoEventCollector

/**
 * Suspends until undoEventFlow completes.
 */
suspend fun collectUndoEvents(viewModel: ArchivedViewModel, resources: Resources, snackbarHostState: SnackbarHostState, undoLabel: String) = viewModel.undoEventFlow.collect(UndoEventCollector(resources, snackbarHostState, undoLabel, viewModel, 5))
