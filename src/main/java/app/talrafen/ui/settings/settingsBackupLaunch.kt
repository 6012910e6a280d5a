/*
 * Opens the backup directory picker only while a backup frequency is pending, passing null as the
 * launcher input. If nothing is pending, it does nothing.
 */
package app.talrafen.ui.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import app.talrafen.ui.common.BackupFrequency

suspend fun settingsBackupLaunch(
    backupDirectoryLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    pendingBackupFrequency: MutableState<BackupFrequency?>,
) {
    if (pendingBackupFrequency.value != null) {
        backupDirectoryLauncher.launch(null)
    }
}
