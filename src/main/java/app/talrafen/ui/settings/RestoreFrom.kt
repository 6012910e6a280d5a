/*
 * Both functions restore from a content URI on an IO coroutine: busy is raised first and cleared
 * in finally, the stream goes to a backup manager's importFrom, and the outcome is emitted as a
 * done or failed event.
 */
package app.talrafen.ui.settings

import android.net.Uri

import kotlin.io.use

fun SettingsViewModel.restoreFrom(uri: Uri) = launchIo {
    busy.value = true
    try {
        // A null stream from openInputStream leaves result null and yields a failure event; use
        // closes the stream once import returns or throws.
        val result = context.contentResolver.openInputStream(uri)?.use { input ->
            backupManager.importFrom(input)
        }
        if (result != null) events.emit(SettingsEvent.RestoreDone(result))
        else events.emit(SettingsEvent.RestoreFailed(null))
    } catch (e: IllegalArgumentException) {
        events.emit(SettingsEvent.RestoreFailed(e.message))
    } catch (e: Exception) {
        events.emit(SettingsEvent.RestoreFailed(null))
    } finally {
        busy.value = false
    }
}

internal fun SettingsViewModel.restoreSettingsFrom(uri: Uri) = launchIo {
    busy.value = true
    try {
        val result = context.contentResolver.openInputStream(uri)?.use { input ->
            settingsBackupManager.importFrom(input)
        }
        if (result != null) events.emit(SettingsEvent.SettingsRestoreDone(result))
        else events.emit(SettingsEvent.SettingsRestoreFailed)
    } catch (e: Exception) {
        events.emit(SettingsEvent.SettingsRestoreFailed)
    } finally {
        busy.value = false
    }
}
