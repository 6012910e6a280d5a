/*
 * Displays the passed text in a snackbar, keeping the caller suspended until it goes away.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

private suspend fun openLinkSnackbar(
    snackbarHostState: SnackbarHostState,
    noLinkHandler: String,
) {
    snackbarHostState.showSnackbar(
        message = noLinkHandler,
    )
}
