package app.talrafen.ui.settings

import app.talrafen.data.backup.RestoreResult
import app.talrafen.data.backup.SettingsRestoreResult

/** Settings-specific one-shot events. */
sealed interface SettingsEvent {
    data class SortDone(val count: Int) : SettingsEvent
    data object BackupDone : SettingsEvent
    data object BackupFailed : SettingsEvent
    /** The last remaining section was kept. */
    data object LastSectionKept : SettingsEvent
    /** Local backup restore events. */
    data class RestoreDone(val result: RestoreResult) : SettingsEvent
    /**
     * reason is nullable, so handlers must cope with a failure that carries no text.
     */
    data class RestoreFailed(val reason: String?) : SettingsEvent
    /** Clear of saved OTP redactions. [OtpCleared.count] = rows cleared; [OtpClearEmpty] = nothing saved. */
    data class OtpCleared(val count: Int) : SettingsEvent
    /**
     * Separate from OtpCleared so an empty clear is not reported as zero rows cleared.
     */
    data object OtpClearEmpty : SettingsEvent
    /** Settings-only backup events. */
    data object SettingsBackupDone : SettingsEvent
    data object SettingsBackupFailed : SettingsEvent
    /** Settings restore events. */
    data class SettingsRestoreDone(val result: SettingsRestoreResult) : SettingsEvent
    /**
     * Unlike RestoreFailed, this carries no reason, so there is no failure text to show.
     */
    data object SettingsRestoreFailed : SettingsEvent
    /** A SAF directory pick for a Settings action was dismissed without a URI. */
    data object BackupDirectoryDeclined : SettingsEvent
}
