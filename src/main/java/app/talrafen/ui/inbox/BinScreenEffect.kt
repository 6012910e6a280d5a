/*
 * Collects the bin view model's event flow for as long as the calling scope lives. For each event
 * it shows restoredMessage if the event is a Restored event, and restoredAppOnlyMessage for any
 * other event.
 */
package app.talrafen.ui.inbox

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BinScreenEffect(
    val viewModel: BinViewModel,
    val snackbarHostState: SnackbarHostState,
    val restoredMessage: String,
    val restoredAppOnlyMessage: String,
) : suspend (CoroutineScope) -> Unit {
    // Shows a snackbar for each restore event from the view model
    override suspend fun invoke(scope: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed, and collect handles one event at
        // a time, so snackbars queue instead of overlapping.
        val collector = FlowCollector<BinEvent> { event ->
            snackbarHostState.showSnackbar(if (event is `BinEvent$Restored`) restoredMessage else restoredAppOnlyMessage)
        }
        viewModel.events.collect(collector)
    }
}
