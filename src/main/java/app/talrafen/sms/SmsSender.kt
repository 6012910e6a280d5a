package app.talrafen.sms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.SubscriptionManager
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import app.talrafen.ui.common.UiPrefs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Sends SMS: stores the outgoing row, mirrors it to the system provider's outbox and hands its parts
 * to the radio. Each part carries a sent report (and, with delivery reports on, a delivery report)
 * back to SmsSentReceiver, which records them through SendReportRecorder.
 */
class SmsSender(
    val context: Context,
    val messageDao: MessageDao,
    val telephonyWriter: TelephonyWriter,
    val uiPrefs: UiPrefs,
    val ioDispatcher: CoroutineDispatcher,
    val gateway: FrameworkSmsGateway,
) {

    /**
     * Sends [body] to [destination] on [subscriptionId] (null: the default SIM) and returns the new
     * row's id; the row stays SENDING until the sent report comes back.
     */
    suspend fun send(body: String, destination: String, subscriptionId: Int? = null): Long = withContext(ioDispatcher) {
        // As in MessageScheduler: the folded text is what is stored and sent.
        val text = if (uiPrefs.stripAccents.first()) AccentFold.foldIfItSaves(body) else body
        val normalized = SenderNormalizer.normalize(destination)
        val threadId = messageDao.threadIdFor(normalized)
            ?: ((messageDao.maxThreadId() ?: 0L) + 1L)
        val entity = MessageEntity(
            threadId = threadId,
            sender = destination,
            normalizedSender = normalized,
            body = text,
            timestamp = System.currentTimeMillis(),
            isRead = true,
            category = Category.PERSONAL,
            isOutgoing = true,
            deliveryStatus = DeliveryStatus.SENDING,
            subscriptionId = subscriptionId,
        )
        val id = messageDao.insert(entity)
        transmit(entity.copy(id = id))
        id
    }

    /** Sends a FAILED message again, on its own SIM and provider row. Other states are left alone. */
    suspend fun resend(messageId: Long) {
        withContext(ioDispatcher) {
            val row = messageDao.getById(messageId)
            if (row != null && row.deliveryStatus == DeliveryStatus.FAILED) transmit(row)
        }
    }

    /**
     * Sends a scheduled row now. Returns false when the row is gone or no longer SCHEDULED (already
     * sent, or cancelled), so an alarm and "send now" never send it twice.
     */
    suspend fun sendScheduled(messageId: Long): Boolean = withContext(ioDispatcher) {
        val row = messageDao.getById(messageId) ?: return@withContext false
        val now = System.currentTimeMillis()
        // SCHEDULED -> SENDING at the send time; a zero count means another send took the row.
        val claimed = messageDao.updateSendResult(messageId, DeliveryStatus.SENDING, now, row.systemSmsId, DeliveryStatus.SCHEDULED)
        if (claimed == 0) return@withContext false
        transmit(row.copy(timestamp = now, scheduledAt = null))
        true
    }

    /**
     * Writes the provider row, marks the message SENDING with its part count and hands the parts to
     * the radio. A message with no SIM chosen goes on the default SMS SIM and keeps its id, so the
     * thread's SIM is known for the next message.
     */
    private suspend fun transmit(message: MessageEntity) {
        val subscriptionId = message.subscriptionId
            ?: SubscriptionManager.getDefaultSmsSubscriptionId().takeIf { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }
        if (subscriptionId != null && message.subscriptionId == null) messageDao.setSubscriptionId(message.id, subscriptionId)
        val smsManager = gateway.smsManagerFor(subscriptionId)
        val parts = smsManager.divideMessage(message.body)
        val systemSmsId = telephonyWriter.writeOutgoing(message.copy(subscriptionId = subscriptionId))
        messageDao.setSendState(message.id, DeliveryStatus.SENDING, systemSmsId)
        messageDao.setPartCount(message.id, parts.size)
        val withDelivery = uiPrefs.deliveryReports.first()
        val sentIntents = ArrayList<PendingIntent>()
        val deliveryIntents = ArrayList<PendingIntent?>()
        for (part in parts.indices) {
            sentIntents += reportIntent(ACTION_SMS_SENT, message.id, part, parts.size)
            deliveryIntents += if (withDelivery) reportIntent(ACTION_SMS_DELIVERED, message.id, part, parts.size) else null
        }
        smsManager.sendMultipartTextMessage(message.sender, null, parts, sentIntents, deliveryIntents)
    }

    /**
     * A report for one part. The data names the message and the request code the part, so every
     * part has its own PendingIntent; mutable, since the radio fills in the error code or the
     * status report.
     */
    private fun reportIntent(action: String, messageId: Long, part: Int, parts: Int): PendingIntent {
        val intent = Intent(action, Uri.parse("$REPORT_SCHEME://sms/$messageId"))
            .setPackage(context.packageName)
            .putExtra(EXTRA_MESSAGE_ID, messageId)
            .putExtra(EXTRA_PART, part)
            .putExtra(EXTRA_PARTS, parts)
        return PendingIntent.getBroadcast(context, part, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    companion object {
        const val ACTION_SMS_SENT = "app.talrafen.action.SMS_SENT"
        const val ACTION_SMS_DELIVERED = "app.talrafen.action.SMS_DELIVERED"
        const val REPORT_SCHEME = "talrafen"
        const val EXTRA_MESSAGE_ID = "messageId"
        const val EXTRA_PART = "part"
        const val EXTRA_PARTS = "parts"
    }
}
