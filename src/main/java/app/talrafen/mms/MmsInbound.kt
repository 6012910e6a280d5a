package app.talrafen.mms

import android.app.Activity
import android.util.Log
import app.talrafen.data.db.MmsStatus
import app.talrafen.data.repository.MessageRepository
import app.talrafen.notification.IncomingMessageRouter

/**
 * Takes an incoming MMS from its WAP push notification to a stored message: a PENDING
 * placeholder, the download into the staging file, then the parsed message with its attachments,
 * handed on as an incoming message.
 */
class MmsInbound(
    private val messageRepository: MessageRepository,
    private val downloader: SystemMmsDownloader,
    private val attachmentStore: AttachmentStore,
    private val router: IncomingMessageRouter,
) {
    /**
     * Stores the placeholder for an m-notification-ind and starts its download; returns the
     * placeholder's id, or null when the PDU is not a readable notification.
     */
    suspend fun onNotification(pdu: ByteArray, subscriptionId: Int?): Long? {
        val notification = try {
            MmsNotification.parse(pdu)
        } catch (error: MalformedPduException) {
            Log.w(TAG, "MMS notification refused: ${error.message}")
            return null
        }
        val placeholder = messageRepository.insertMmsNotification(notification.sender.orEmpty(), System.currentTimeMillis(),
            notification.transactionId, notification.contentLocation)
        downloader.download(placeholder.id, notification.contentLocation, subscriptionId)
        return placeholder.id
    }

    /**
     * The download of [messageId] ended with [resultCode]: a retrieve-conf in the staging file is
     * stored and routed; a failed download or an unreadable PDU marks the row FAILED.
     */
    suspend fun onDownloaded(messageId: Long, resultCode: Int) {
        val staged = attachmentStore.stagingFile(messageId)
        try {
            val conf = try {
                if (resultCode != Activity.RESULT_OK || !staged.exists()) null else MmsRetrieveConfParser.parse(staged.readBytes())
            } catch (error: MalformedPduException) {
                Log.w(TAG, "Downloaded MMS refused: ${error.message}")
                null
            }
            if (conf == null) {
                messageRepository.setMmsStatus(messageId, MmsStatus.FAILED)
                return
            }
            val attachments = attachmentStore.write(messageId, conf.parts)
            val body = listOfNotNull(conf.subject, conf.text).filter { it.isNotBlank() }.joinToString("\n")
            val message = messageRepository.completeMmsDownload(messageId, conf.sender, conf.recipients, body, attachments) ?: return
            // Blocked messages went to the recycle bin and are never notified.
            if (message.deletedAt == null) router.route(message)
        } finally {
            staged.delete()
        }
    }

    /** Downloads a failed MMS again from its stored content location. */
    suspend fun retry(messageId: Long) {
        val message = messageRepository.message(messageId) ?: return
        val contentLocation = message.mmsContentLocation ?: return
        messageRepository.setMmsStatus(messageId, MmsStatus.PENDING)
        downloader.download(messageId, contentLocation, message.subscriptionId)
    }

    companion object {
        private const val TAG = "MmsInbound"
    }
}
