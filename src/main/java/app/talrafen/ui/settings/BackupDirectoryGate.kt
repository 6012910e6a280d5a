package app.talrafen.ui.settings

import app.talrafen.ui.common.BackupFrequency

/**
 * Decides what the settings screen should do when the user changes the backup
 * frequency and when the SAF directory picker returns.
 *
 * Two halves:
 *  1. Frequency switch classification ([classifyFrequencyChange]) — Apply vs. NeedDirectory.
 *  2. Picker result handling ([onPickResult]) — every arm of the picker outcome.
 */
object BackupDirectoryGate {

    /** What to do after the user picks a new [BackupFrequency]. */
    sealed interface FrequencyOutcome {
        /** Apply [frequency] directly. */
        data class Apply(val frequency: BackupFrequency) : FrequencyOutcome

        /** A directory has to be picked before [pending] can be applied. */
        data class NeedDirectory(val pending: BackupFrequency) : FrequencyOutcome
    }

    /**
     * Classify what to do given the new [next] frequency and whether a SAF directory
     * URI is already stored.
     *
     * `Off` never needs a directory; any other frequency needs one unless a URI is
     * already stored.
     */
    fun classifyFrequencyChange(
        next: BackupFrequency,
        hasUri: Boolean,
    ): FrequencyOutcome = when {
        // Checked before hasUri so switching to Off applies even with no stored directory; Off
        // never waits for a pick.
        next == BackupFrequency.Off -> FrequencyOutcome.Apply(BackupFrequency.Off)
        // With a stored URI any non-Off frequency applies at once; the picker is needed only when
        // hasUri is false.
        hasUri -> FrequencyOutcome.Apply(next)
        else -> FrequencyOutcome.NeedDirectory(next)
    }

    /** What to do after the SAF picker returns. */
    sealed interface PickOutcome {
        /** A directory was picked; activate the pending [frequency]. */
        data class ActivatePending(val frequency: BackupFrequency) : PickOutcome

        /** A directory was picked with no pending frequency (the location was just changed). */
        data object LocationUpdated : PickOutcome

        /** The picker was dismissed with no pending frequency, or with `Off` pending. */
        data object RevertedToOff : PickOutcome

        /** The picker was dismissed while a non-Off frequency was pending. */
        data object Dismissed : PickOutcome
    }

    /**
     * Decide what to do once the SAF picker returns.
     *
     * @param uri the URI the picker produced, or null if the user dismissed it.
     * @param pendingFrequency the frequency the user was about to switch to, or `null`
     *   if the picker was opened just to change the location.
     */
    fun onPickResult(
        uri: String?,
        pendingFrequency: BackupFrequency?,
    ): PickOutcome = when {
        // A null uri is checked before the pending value, so a dismissed location-only pick (null
        // pending) also yields RevertedToOff.
        uri == null -> if (pendingFrequency == null || pendingFrequency == BackupFrequency.Off) {
            PickOutcome.RevertedToOff
        } else {
            // Reached only for a dismissed picker with a non-Off frequency pending.
            PickOutcome.Dismissed
        }
        // Off is not special-cased here, so a picked uri with Off pending still yields
        // ActivatePending(Off).
        pendingFrequency != null -> PickOutcome.ActivatePending(pendingFrequency)
        else -> PickOutcome.LocationUpdated
    }
}
