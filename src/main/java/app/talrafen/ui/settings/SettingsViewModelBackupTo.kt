package app.talrafen.ui.settings

import android.net.Uri

/**
 * Any exception from opening the URI or exporting becomes a BackupFailed event instead of
 * propagating; busy is cleared either way.
 */
fun SettingsViewModel.backupTo(uri: Uri) = launchIo {
    busy.value = true
    try {
        try {
            // A provider that returns no stream is still reported as done.
            context.contentResolver.openOutputStream(uri)?.use { backupManager.exportTo(it, null) }
            events.emit(SettingsEvent.BackupDone)
        } catch (e: Exception) {
            events.emit(SettingsEvent.BackupFailed)
        }
    } finally {
        busy.value = false
    }
}

internal fun SettingsViewModel.settingsBackupTo(uri: Uri) = launchIo {
    busy.value = true
    try {
        try {
            // A provider that returns no stream is still reported as done.
            context.contentResolver.openOutputStream(uri)?.use { settingsBackupManager.exportTo(it) }
            events.emit(SettingsEvent.SettingsBackupDone)
        } catch (e: Exception) {
            events.emit(SettingsEvent.SettingsBackupFailed)
        }
    } finally {
        busy.value = false
    }
}
