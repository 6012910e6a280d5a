package app.talrafen.receiver

import android.app.Activity
import android.content.Intent
import android.provider.Telephony
import android.telephony.SmsMessage
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao
import app.talrafen.mms.SendFailureReason
import app.talrafen.sms.SmsSender

/** Records the sent and delivery reports of SMS parts that SmsSentReceiver hands in. */
class SendReportRecorder(
    private val messageDao: MessageDao,
    private val sideEffects: SendReportSideEffects,
) {

    /** [intent] is the report SmsSender asked for, as the radio sent it back with [resultCode]. */
    suspend fun record(intent: Intent, resultCode: Int) {
        val message = messageDao.getById(intent.getLongExtra(SmsSender.EXTRA_MESSAGE_ID, -1L)) ?: return
        when (intent.action) {
            SmsSender.ACTION_SMS_SENT -> {
                // The first failed part fails the message; later reports of it change nothing.
                if (message.deliveryStatus == DeliveryStatus.FAILED) return
                if (resultCode != Activity.RESULT_OK) {
                    val reason = SendFailureReason.fromSmsResult(resultCode)
                    messageDao.markFailed(message.id)
                    messageDao.setSendFailureReason(message.id, reason.name)
                    sideEffects.onFailed(message, reason)
                } else if (intent.getIntExtra(SmsSender.EXTRA_PART, 0) == intent.getIntExtra(SmsSender.EXTRA_PARTS, 1) - 1) {
                    // The last part went: SENDING becomes SENT.
                    messageDao.markSent(message.id)
                    if (messageDao.deliveryStatusOf(message.id) == DeliveryStatus.SENT) sideEffects.onSent(message)
                }
            }
            SmsSender.ACTION_SMS_DELIVERED -> {
                // The status report's TP-Status: below STATUS_PENDING the part reached the recipient.
                val pdu = intent.getByteArrayExtra("pdu") ?: return
                val status = SmsMessage.createFromPdu(pdu, intent.getStringExtra("format"))?.status ?: return
                val systemSmsId = message.systemSmsId ?: return
                if (status in Telephony.Sms.STATUS_COMPLETE until Telephony.Sms.STATUS_PENDING) messageDao.recordPartDelivered(systemSmsId)
            }
        }
    }
}
