/*
 * Builds a SettingsViewModel.OtherState from backup, signature and sort settings.
 */
package app.talrafen.ui.settings

import app.talrafen.ui.common.BackupFrequency

internal object OtherStateFactory {
    /**
     * The folder string is stored unchanged as backupFolderUri, and blockedSenders always starts
     * as an empty set.
     */
    operator fun invoke(
        folder: String,
        backupFreq: BackupFrequency,
        backupDays: Set<String>,
        signature: String,
        sortDesc: Boolean
    ): SettingsViewModel.OtherState = SettingsViewModel.OtherState(
        backupFolderUri = folder,
        backupFrequency = backupFreq,
        backupDays = backupDays,
        signature = signature,
        sortDescending = sortDesc,
        blockedSenders = emptySet()
    )
}
