/*
 * Inserts a placeholder row for an MMS whose content is not yet downloaded, filing it under the
 * sender's thread and recording its blocked-sender flag and download details.
 */
package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.MmsStatus
import app.talrafen.domain.model.Category

internal suspend fun MessageRepositoryImpl.insertMmsNotificationBlock(
        normalized: String,
        sender: String,
        timestampMs: Long,
        transactionId: String?,
        contentLocation: String?,
): MessageEntity {
    val dao = database.messageDao()
    // Reuses the sender's existing thread; otherwise opens a new one past the highest id, so an
    // empty table yields 1 and a maximum of 7 yields 8.
    val threadId = dao.threadIdFor(normalized) ?: ((dao.maxThreadId() ?: 0L) + 1L)
    // Placeholder row for an MMS that is not downloaded yet: empty body, no categorization,
    // pending status with the download details.
    val entity = MessageEntity(
            threadId = threadId,
            sender = sender,
            normalizedSender = normalized,
            body = "",
            timestamp = timestampMs,
            category = Category.UNKNOWN,
            isBlockedSender = isSenderBlocked(normalized),
            mmsStatus = MmsStatus.PENDING,
            mmsTransactionId = transactionId,
            mmsContentLocation = contentLocation,
    )
    // Returns the stored entity carrying the row id reported by the insert.
    return entity.copy(id = dao.insert(entity))
}
