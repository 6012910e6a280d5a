package app.talrafen.ui.finance

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Opens the source message, or shows the source-deleted snackbar when there is none.
internal fun openRef(
    onOpenMessage: (Long, Long) -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    sourceDeletedMessage: String,
    ref: MessageRef?,
) {
    if (ref != null) {
        onOpenMessage(ref.threadId, ref.messageId)
    } else {
        // showSnackbar suspends until dismissed, so it gets its own coroutine and openRef returns
        // straight away.
        scope.launch { snackbarHostState.showSnackbar(sourceDeletedMessage) }
    }
}
