package app.talrafen.receiver

import android.app.Activity
import android.content.Intent
import app.talrafen.data.db.MessageDao
import app.talrafen.mms.AttachmentStore
import app.talrafen.mms.SendFailureReason
import app.talrafen.mms.SystemMmsDownloader

/** Records the MMS service's result for a sent MMS that MmsSentReceiver hands in: SENT or FAILED. */
class MmsSendReportRecorder(
    private val messageDao: MessageDao,
    private val attachmentStore: AttachmentStore,
    private val sideEffects: SendReportSideEffects,
) {
    /** [intent] is the result MmsSender asked for, as the MMS service sent it back with [resultCode]. */
    suspend fun record(intent: Intent, resultCode: Int) {
        val messageId = intent.getLongExtra(SystemMmsDownloader.EXTRA_MESSAGE_ID, -1L)
        // The PDU went out or failed; its staged copy is done with either way.
        attachmentStore.stagingFile(messageId).delete()
        val message = messageDao.getById(messageId) ?: return
        if (resultCode == Activity.RESULT_OK) {
            messageDao.markSent(messageId)
            sideEffects.onSent(message)
        } else {
            // The MMS service's codes say nothing the SMS reasons tell apart.
            val reason = SendFailureReason.GENERIC_FAILURE
            messageDao.markFailed(messageId)
            messageDao.setSendFailureReason(messageId, reason.name)
            sideEffects.onFailed(message, reason)
        }
    }
}
