/*
 * Saves messageId as the handled OTP message; the cast throws unless settings is a
 * SettingsRepositoryImpl.
 */
package app.talrafen.ui.inbox

import app.talrafen.data.prefs.SettingsRepositoryImpl

internal class MarkOtpHandledAction(
    private val model: InboxViewModel,
    private val messageId: Long,
) {
    suspend operator fun invoke() {
        val repo = model.settings as SettingsRepositoryImpl
        repo.setHandledOtpMessageId(messageId)
    }
}
