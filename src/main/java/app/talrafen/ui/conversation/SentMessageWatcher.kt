package app.talrafen.ui.conversation

import app.talrafen.data.db.DeliveryStatus
import app.talrafen.data.db.MessageDao

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

// Waits, for at most a given window, until a sent message's stored delivery status leaves SENDING.
class SentMessageWatcher(
    private val messageDao: MessageDao,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Returns only FAILED or SENT. A windowMs of zero or less times out at once, so the row is
     * marked sent.
     */
    suspend fun await(
        messageId: Long,
        windowMs: Long,
    ): SendStatus =
        withContext(ioDispatcher) {
            val settled =
                withTimeoutOrNull(windowMs) {
                    // first also stops at QUEUED, because only SENDING keeps it waiting. QUEUED is
                    // then marked sent below.
                    messageDao
                        .observeDeliveryStatus(messageId)
                        .first { status -> status != DeliveryStatus.SENDING }
                }
            when (settled) {
                DeliveryStatus.FAILED -> SendStatus.FAILED
                DeliveryStatus.SENT, DeliveryStatus.DELIVERED -> SendStatus.SENT
                // Still pending, or the window ran out: update the stored row and report it as sent.
                DeliveryStatus.SENDING, DeliveryStatus.QUEUED, DeliveryStatus.SCHEDULED, null -> {
                    messageDao.markSent(messageId)
                    SendStatus.SENT
                }
            }
        }

    companion object
}
