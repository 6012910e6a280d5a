package app.talrafen.notification

import android.content.Context
import android.content.Intent

import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Carries out the OTP actions sent to it (extras message_id and otp): copy the code, share it, or
 * delete the message (into the recycle bin when it is on). Each clears the notification. The
 * notification's share button opens the share sheet itself.
 */
class OtpActionReceiver : Hilt_OtpActionReceiver() {
    lateinit var repository: MessageRepository
    lateinit var settingsRepository: SettingsRepository
    lateinit var notificationDismisser: NotificationDismisser
    lateinit var appScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val messageId = intent.getLongExtra("message_id", -1L)
        val otp = intent.getStringExtra("otp")
        when (intent.action) {
            "app.talrafen.action.OTP_COPY" -> if (otp != null) OtpClipboard.copy(context.applicationContext, otp, appScope)
            "app.talrafen.action.OTP_SHARE" -> if (otp != null) {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, otp)
                context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            "app.talrafen.action.OTP_DELETE" -> {
                val pending = goAsync()
                appScope.launch {
                    try {
                        val toBin = (settingsRepository as SettingsRepositoryImpl).recycleBinEnabled.first()
                        repository.commitDelete(repository.stageDelete(listOf(messageId)), toBin)
                    } finally {
                        pending.finish()
                    }
                }
            }
            else -> return
        }
        notificationDismisser.cancelFor(listOf(messageId))
    }
}
