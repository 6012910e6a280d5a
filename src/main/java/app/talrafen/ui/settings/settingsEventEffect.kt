/*
 * Collects the settings view model's event flow into a settings-mode snackbar collector. It
 * suspends for as long as the flow keeps emitting, showing one message per event in order.
 */
package app.talrafen.ui.settings

import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState

suspend fun settingsEventEffect(
    viewModel: SettingsViewModel,
    snackbarHostState: SnackbarHostState,
    backupDone: String,
    backupFailed: String,
    resources: Resources,
    restoreFailed: String,
) {
    val listener = SettingsSnackbarCollector(
        snackbarHostState = snackbarHostState,
        backupDone = backupDone,
        backupFailed = backupFailed,
        resources = resources,
        restoreFailed = restoreFailed,
    )
    viewModel.eventFlow.collect(listener)
}
