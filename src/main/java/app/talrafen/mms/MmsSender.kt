package app.talrafen.mms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.talrafen.data.db.AttachmentDao
import app.talrafen.data.db.AttachmentEntity
import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.domain.model.Category
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sends MMS: stores the outgoing message with its attachments in the recipient's thread, writes
 * its m-send-req PDU to the staging file and hands it to the framework; the result comes to
 * MmsSentReceiver through [ACTION_MMS_SENT].
 */
class MmsSender(
    private val context: Context,
    private val messageDao: MessageDao,
    private val attachmentDao: AttachmentDao,
    private val attachmentStore: AttachmentStore,
    private val stager: OutgoingAttachmentStager,
    private val gateway: FrameworkMmsGateway,
    private val io: CoroutineDispatcher,
) {
    /** Sends [text] with the staged [attachments] to [address]; returns the stored message's id. */
    suspend fun send(address: String, text: String, attachments: List<StagedAttachment>, subscriptionId: Int?): Long = withContext(io) {
        val normalized = SenderNormalizer.normalize(address)
        val threadId = messageDao.threadIdFor(normalized) ?: ((messageDao.maxThreadId() ?: 0L) + 1L)
        val kinds = listOfNotNull(
            "IMAGE".takeIf { attachments.any { it.mimeType.startsWith("image/") } },
            "FILE".takeIf { attachments.any { !it.mimeType.startsWith("image/") } },
        ).joinToString(",").ifEmpty { null }
        val id = messageDao.insert(
            MessageEntity(threadId = threadId, sender = address, normalizedSender = normalized, body = text,
                timestamp = System.currentTimeMillis(), isRead = true, category = Category.PERSONAL, isOutgoing = true,
                deliveryStatus = DeliveryStatus.SENDING, subscriptionId = subscriptionId, attachmentKinds = kinds)
        )
        // The staged copies become the message's stored attachments, which a resend reads again.
        val drafts = attachmentStore.write(id, attachments.map { MmsPart(it.mimeType, it.displayName, it.file.readBytes()) })
        attachmentDao.insertAll(drafts.map { AttachmentEntity(messageId = id, sizeBytes = it.sizeBytes, mimeType = it.mimeType, fileName = it.fileName) })
        attachments.forEach(stager::discard)
        transmit(id)
        id
    }

    /** Sends a failed MMS again from its stored text and attachments. */
    suspend fun resend(messageId: Long) = withContext(io) {
        messageDao.resetForResend(messageId, null)
        transmit(messageId)
    }

    private suspend fun transmit(messageId: Long) {
        val message = messageDao.getById(messageId) ?: return
        val parts = attachmentDao.forMessageOnce(messageId).map {
            MmsPart(it.mimeType, it.fileName, attachmentStore.fileFor(messageId, it.fileName).readBytes())
        }
        val now = System.currentTimeMillis()
        val pdu = attachmentStore.stagingFile(messageId)
        pdu.writeBytes(MmsSendReq.encode(listOf(message.sender), message.body, parts, "T${messageId}x$now", now / 1000))
        val result = Intent(ACTION_MMS_SENT).setPackage(context.packageName).putExtra(SystemMmsDownloader.EXTRA_MESSAGE_ID, messageId)
        val pendingIntent = PendingIntent.getBroadcast(context, messageId.toInt(), result,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        gateway.sendMultimediaMessage(message.subscriptionId, pdu, pendingIntent)
    }

    companion object {
        const val ACTION_MMS_SENT = "app.talrafen.action.MMS_SENT"
    }
}
