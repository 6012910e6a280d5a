package app.talrafen.ui.settings

import app.talrafen.data.repository.MessageRepositoryImpl

import java.util.concurrent.TimeUnit

/**
 * Counts the important messages matching [range] and stores them as a pending clear for the
 * user to confirm, or reports that there is nothing to clear.
 */
internal suspend fun SettingsViewModel.requestClearOtp(range: ClearOtpRange) {
    val now = System.currentTimeMillis()
    val sinceMillis = when (range) {
        ClearOtpRange.ALL_TIME -> Long.MIN_VALUE
        // Each window ends now and reaches back a fixed span, e.g. LAST_3_DAYS gives now minus
        // 259,200,000 ms.
        ClearOtpRange.LAST_24H -> now - TimeUnit.DAYS.toMillis(1)
        ClearOtpRange.LAST_3_DAYS -> now - TimeUnit.DAYS.toMillis(3)
        ClearOtpRange.LAST_7_DAYS -> now - TimeUnit.DAYS.toMillis(7)
        ClearOtpRange.LAST_14_DAYS -> now - TimeUnit.DAYS.toMillis(14)
        ClearOtpRange.LAST_30_DAYS -> now - TimeUnit.DAYS.toMillis(30)
    }
    val count = (messageRepository as MessageRepositoryImpl).database.messageDao()
        .otpIdsSince(sinceMillis).size
    // A zero count emits OtpClearEmpty and leaves the pending clear untouched, so nothing waits
    // for confirmation.
    if (count == 0) {
        events.emit(SettingsEvent.OtpClearEmpty)
        return
    }
    pendingOtpClearFlow.value = PendingOtpClear(range, sinceMillis, count)
}
