package app.talrafen.ui.inbox

import androidx.compose.material3.SnackbarHostState

/**
 * Shows the OTP code copied snackbar.
 */
suspend fun showOtpCopiedSnackbar(
    snackbarHostState: SnackbarHostState,
    otpCopiedMessage: String,
) {
    // Suspends until the snackbar is dismissed, so the caller waits for it.
    snackbarHostState.showSnackbar(otpCopiedMessage)
}
