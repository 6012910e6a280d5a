package app.talrafen.notification

import android.content.Context

import app.talrafen.data.db.MessageEntity
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.domain.model.Category

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Hands a newly stored incoming message to its notifier: a one-time code to OtpNotifier (copied to
 * the clipboard first when OTP auto-copy is on), a debit or credit to TransactionNotifier (nothing
 * when transaction notifications are off), anything else to MessageNotifier. The notifiers hold
 * back what a switched-off section would show.
 */
class IncomingMessageRouter(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val otpNotifier: OtpNotifier,
    private val messageNotifier: MessageNotifier,
    private val transactionNotifier: TransactionNotifier,
    private val appScope: CoroutineScope,
) {
    suspend fun route(entity: MessageEntity) {
        val settings = settingsRepository as SettingsRepositoryImpl
        val actions = settings.notificationActions.first()
        val otp = entity.extractedOtp
        if (entity.category == Category.OTP && otp != null) {
            if (settings.otpAutoCopy.first()) OtpClipboard.copy(context, otp, appScope)
            otpNotifier.notify(entity, otp, settings.otpDisplaySize.first(), actions)
            return
        }
        // A personal message is never read as a bank message.
        val movement = if (entity.category == Category.PERSONAL) null else transactionNotifier.movementOf(entity)
        if (movement != null) {
            if (settings.transactionNotifications.first()) transactionNotifier.notify(entity, movement)
            return
        }
        messageNotifier.notify(entity, actions)
    }
}
