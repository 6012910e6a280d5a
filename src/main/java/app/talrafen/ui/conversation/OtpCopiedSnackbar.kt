/*
 * Shows the copied-code notice as a snackbar, suspending until it is dismissed.
 */
package app.talrafen.ui.conversation

import androidx.compose.material3.SnackbarHostState

private suspend fun otpCopiedSnackbar(
    snackbarHostState: SnackbarHostState,
    otpCopied: String,
) {
    snackbarHostState.showSnackbar(
        message = otpCopied,
    )
}
