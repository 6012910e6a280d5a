package app.talrafen.ui.settings

import androidx.compose.material3.SnackbarHostState

// Shows the no-handler message in a snackbar.
suspend fun showNoHandlerSnackbar(
    snackbarHostState: SnackbarHostState,
    linkNoHandler: String,
) {
    // Suspends until the snackbar is dismissed, so callers resume only afterwards.
    snackbarHostState.showSnackbar(linkNoHandler)
}
