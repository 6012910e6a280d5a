package app.talrafen.ui.inbox

import androidx.compose.material3.SnackbarHostState
import androidx.paging.`FlowExtKt$simpleScan$1$1`
import kotlinx.coroutines.CoroutineScope

class BinScreenEffect(
    val viewModel: BinViewModel,
    val snackbarHostState: SnackbarHostState,
    val restoredMessage: String,
    val restoredAppOnlyMessage: String,
) : suspend (CoroutineScope) -> Unit {
    // Shows a snackbar for each restore event from the view model
    override suspend fun invoke(scope: CoroutineScope) {
        val collector = `FlowExtKt$simpleScan$1$1`(snackbarHostState, restoredMessage, restoredAppOnlyMessage, 7)
        // Collect suspends while the events flow runs, so this effect stays active until its scope
        // is cancelled or the flow ends.
        viewModel.events.collect(collector)
    }
}
