package app.talrafen.receiver

import android.provider.Telephony
import app.talrafen.data.db.MessageEntity
import app.talrafen.mms.SendFailureReason
import app.talrafen.notification.MessageNotifier
import app.talrafen.sms.TelephonyWriter

/** Moves the message's system provider row to the sent or failed box, and tells the user of a failure. */
class DefaultSendReportSideEffects(
    private val telephonyWriter: TelephonyWriter,
    private val messageNotifier: MessageNotifier,
) : SendReportSideEffects {

    override suspend fun onSent(message: MessageEntity) {
        message.systemSmsId?.let { telephonyWriter.setType(it, Telephony.Sms.MESSAGE_TYPE_SENT) }
    }

    override suspend fun onFailed(message: MessageEntity, reason: SendFailureReason) {
        message.systemSmsId?.let { telephonyWriter.setType(it, Telephony.Sms.MESSAGE_TYPE_FAILED) }
        messageNotifier.notifySendFailed(message)
    }
}
