/*
 * Shows the passed text as a snackbar and suspends until that snackbar is dismissed.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

internal suspend fun linkHandlerMissingSnackbar(
    snackbarHostState: SnackbarHostState,
    noLinkHandler: String,
) {
    snackbarHostState.showSnackbar(
        message = noLinkHandler,
    )
}
