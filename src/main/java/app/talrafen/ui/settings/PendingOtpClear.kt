package app.talrafen.ui.settings

/** Pending clear of saved OTP redactions: the chosen [range], the captured [cutoffMs] and the
 * number of matching rows. */
data class PendingOtpClear(val range: ClearOtpRange, val cutoffMs: Long, val count: Int)
