/*
 * Displays the service-sender note as a snackbar and suspends until that snackbar is gone.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

private suspend fun serviceSenderNoteSnackbar(
    snackbarHostState: SnackbarHostState,
    serviceSenderNote: String,
) {
    snackbarHostState.showSnackbar(
        message = serviceSenderNote,
    )
}
