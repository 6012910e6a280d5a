package app.talrafen.data.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.talrafen.domain.model.Category
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: MessageEntity): Long

    /** Returns -1 when a row with the same id or systemSmsId already exists. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnore(message: MessageEntity): Long

    /** Writes the row whole, replacing the stored one with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(message: MessageEntity): Long

    @Update
    suspend fun update(message: MessageEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(messages: List<MessageEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllOrIgnore(messages: List<MessageEntity>): List<Long>

    @Query("SELECT COUNT(*) FROM messages WHERE isOutgoing = 0")
    suspend fun incomingCount(): Int

    @Query("SELECT MAX(timestamp) FROM messages WHERE isOutgoing = 0")
    suspend fun latestIncomingTimestamp(): Long?

    @Query("SELECT * FROM messages WHERE id = :id")
    suspend fun getById(id: Long): MessageEntity?

    @Query("SELECT * FROM messages WHERE systemSmsId = :systemSmsId LIMIT 1")
    suspend fun findBySystemSmsId(systemSmsId: Long): MessageEntity?

    @Query("SELECT * FROM messages")
    suspend fun getAllForBackup(): List<MessageEntity>

    @Query("DELETE FROM messages")
    suspend fun deleteAll()

    @Query("SELECT threadId FROM messages WHERE normalizedSender = :normalizedSender LIMIT 1")
    suspend fun threadIdFor(normalizedSender: String): Long?

    @Query("SELECT MAX(threadId) FROM messages")
    suspend fun maxThreadId(): Long?

    @Query("SELECT * FROM messages WHERE threadId = :threadId AND deletedAt IS NULL ORDER BY timestamp DESC, id DESC LIMIT 1")
    suspend fun latestForThread(threadId: Long): MessageEntity?

    @Query("SELECT * FROM messages WHERE threadId = :threadId AND deletedAt IS NULL ORDER BY timestamp ASC, id ASC LIMIT 1")
    suspend fun firstInThread(threadId: Long): MessageEntity?

    @Query("SELECT id FROM messages WHERE threadId = :threadId AND deletedAt IS NULL")
    suspend fun idsInThread(threadId: Long): List<Long>

    @Query("SELECT subscriptionId FROM messages WHERE threadId = :threadId AND subscriptionId IS NOT NULL AND deletedAt IS NULL ORDER BY timestamp DESC, id DESC LIMIT 1")
    suspend fun subscriptionIdForThread(threadId: Long): Int?

    @Query("SELECT DISTINCT subscriptionId FROM messages WHERE subscriptionId IS NOT NULL")
    suspend fun corpusSubscriptionIds(): List<Long>

    /** Thread ids of the inbox list, newest first: one per thread, archived threads left out. */
    suspend fun conversationList(category: Category?, unreadOnly: Boolean): List<Long>

    /** The inbox rows, one per thread with its latest message, draft text and pin time. */
    fun pagingInbox(category: Category?, unreadOnly: Boolean): PagingSource<Int, InboxThreadRow>

    /** The live messages of one thread, newest first, a page at a time. */
    fun pagingThread(threadId: Long): PagingSource<Int, MessageEntity>

    /** Incoming messages carrying a code, newer than message [afterId], newest first: the inbox's OTP banner. */
    fun observeRecentOtps(afterId: Long, limit: Int): Flow<List<MessageEntity>>

    /** Threads with unread incoming messages, per category, archived and deleted left out: the inbox's pills. */
    fun observeUnreadThreadCounts(): Flow<Map<Category, Int>>

    /** The archived threads, one row per thread with its latest message, newest first. */
    suspend fun archivedThreads(): List<InboxThreadRow>

    /**
     * Messages whose text matches the full-text [match] expression or whose sender is one of
     * [normalizedSenders], in [category] (any when null) and not older than [since], newest first.
     */
    suspend fun search(match: String, normalizedSenders: List<String>, category: Category?, since: Long, limit: Int): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE id > :afterId ORDER BY id ASC LIMIT :limit")
    suspend fun pageAfter(afterId: Long, limit: Int): List<MessageEntity>

    @Query("SELECT * FROM messages WHERE deliveryStatus = :status")
    suspend fun scheduledRows(status: DeliveryStatus): List<MessageEntity>

    @Query("DELETE FROM messages WHERE id = :id")
    suspend fun deleteScheduled(id: Long)

    /** Returns the number of rows changed: 0 when the row is gone or no longer in [status]. */
    @Query("UPDATE messages SET scheduledAt = :scheduledAt, timestamp = :scheduledAt WHERE id = :id AND deliveryStatus = :status")
    suspend fun updateScheduledAt(id: Long, scheduledAt: Long, status: DeliveryStatus): Int

    @Query("SELECT systemSmsId FROM messages WHERE id IN (:ids) AND systemSmsId IS NOT NULL")
    suspend fun systemSmsIdsFor(ids: List<Long>): List<Long>

    @Query("SELECT DISTINCT threadId FROM messages WHERE id IN (:ids)")
    suspend fun threadIdsFor(ids: List<Long>): List<Long>

    @Query("SELECT DISTINCT normalizedSender FROM messages WHERE threadId IN (:threadIds)")
    suspend fun normalizedSendersForThreads(threadIds: List<Long>): List<String>

    @Query("SELECT systemSmsId FROM messages WHERE threadId IN (:threadIds) AND systemSmsId IS NOT NULL")
    suspend fun systemSmsIdsInThreads(threadIds: List<Long>): List<Long>

    @Query("SELECT id FROM messages WHERE threadId IN (:threadIds) AND isRead = 0 AND deletedAt IS NULL")
    suspend fun unreadIdsInThreads(threadIds: List<Long>): List<Long>

    @Query("SELECT id FROM messages WHERE id IN (:ids)")
    suspend fun existingIdsIn(ids: List<Long>): List<Long>

    @Query("DELETE FROM messages WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Query("UPDATE messages SET isRead = :read WHERE threadId IN (:threadIds)")
    suspend fun updateReadForThreads(read: Boolean, threadIds: List<Long>)

    @Query("UPDATE messages SET isArchived = :archived WHERE threadId IN (:threadIds)")
    suspend fun updateArchivedForThreads(archived: Boolean, threadIds: List<Long>)

    @Query("UPDATE messages SET isArchived = :archived WHERE id = :id")
    suspend fun setArchived(id: Long, archived: Boolean)

    @Query("UPDATE messages SET isRead = :read WHERE id = :id")
    suspend fun setRead(id: Long, read: Boolean)

    /** Moves the rows into the recycle bin at [now]. */
    @Query("UPDATE messages SET deletedAt = :now WHERE id IN (:ids)")
    suspend fun stageDelete(now: Long, ids: List<Long>)

    @Query("UPDATE messages SET deletedAt = NULL WHERE id IN (:ids)")
    suspend fun undoStagedDelete(ids: List<Long>)

    @Query("SELECT id FROM messages WHERE deletedAt IS NOT NULL AND deletedAt < :cutoff")
    suspend fun expiredBinIds(cutoff: Long): List<Long>

    @Query("UPDATE messages SET systemSmsId = NULL WHERE id = :id")
    suspend fun clearSystemSmsId(id: Long)

    @Query("SELECT COUNT(*) FROM messages WHERE category = 'OTP' AND timestamp < :cutoff AND deletedAt IS NULL")
    suspend fun countOtpOlderThan(cutoff: Long): Int

    @Query("SELECT id FROM messages WHERE category = 'OTP' AND timestamp < :cutoff AND deletedAt IS NULL")
    suspend fun otpIdsOlderThan(cutoff: Long): List<Long>

    @Query("SELECT id FROM messages WHERE category = 'OTP' AND timestamp >= :since AND deletedAt IS NULL")
    suspend fun otpIdsSince(since: Long): List<Long>

    @Query("SELECT * FROM messages WHERE category = 'OTP' AND timestamp < :cutoff AND deletedAt IS NULL")
    suspend fun otpOlderThan(cutoff: Long): List<MessageEntity>

    @Query("SELECT deliveryStatus FROM messages WHERE id = :id")
    suspend fun deliveryStatusOf(id: Long): DeliveryStatus?

    /** The message's status now and after every change of the table; null when it has none or is gone. */
    @Query("SELECT deliveryStatus FROM messages WHERE id = :id")
    fun observeDeliveryStatus(id: Long): Flow<DeliveryStatus?>

    /** SENDING becomes SENT; any other status is left alone. */
    @Query("UPDATE messages SET deliveryStatus = 'SENT' WHERE id = :id AND deliveryStatus = 'SENDING'")
    suspend fun markSent(id: Long)

    @Query("UPDATE messages SET deliveryStatus = 'FAILED' WHERE id = :id")
    suspend fun markFailed(id: Long)

    /** SENDING becomes SENT for the message with this provider id. */
    @Query("UPDATE messages SET deliveryStatus = 'SENT' WHERE systemSmsId = :systemSmsId AND deliveryStatus = 'SENDING'")
    suspend fun markSentBySystemSmsId(systemSmsId: Long)

    @Query("UPDATE messages SET deliveryStatus = :status WHERE systemSmsId = :systemSmsId AND (deliveryStatus IS NULL OR deliveryStatus != :status)")
    suspend fun setDeliveryStatus(status: DeliveryStatus, systemSmsId: Long)

    /** Takes the message back out of the recycle bin, linked to [systemSmsId] (null when it has no provider row). */
    @Query("UPDATE messages SET deletedAt = NULL, providerDeletePending = 0, systemSmsId = :systemSmsId WHERE id = :id")
    suspend fun restore(id: Long, systemSmsId: Long?)

    @Query("UPDATE messages SET isBlockedSender = :blocked WHERE normalizedSender = :normalizedSender")
    suspend fun setBlockedSender(normalizedSender: String, blocked: Boolean)

    @Query("UPDATE messages SET deliveryStatus = :status, systemSmsId = :systemSmsId, deliveredParts = 0, sendFailureReason = NULL WHERE id = :id")
    suspend fun setSendState(id: Long, status: DeliveryStatus, systemSmsId: Long?)

    /** Returns the number of rows changed: 0 when the status had already moved on from [expectedStatus]. */
    @Query("UPDATE messages SET deliveryStatus = :status, timestamp = :timestamp, systemSmsId = :systemSmsId, scheduledAt = NULL, deliveredParts = 0 WHERE id = :id AND deliveryStatus = :expectedStatus")
    suspend fun updateSendResult(id: Long, status: DeliveryStatus, timestamp: Long, systemSmsId: Long?, expectedStatus: DeliveryStatus): Int

    @Query("UPDATE messages SET mmsStatus = :status WHERE id = :id")
    suspend fun setMmsStatus(id: Long, status: MmsStatus)

    @Query("UPDATE messages SET partCount = :partCount, deliveredParts = 0 WHERE id = :id")
    suspend fun setPartCount(id: Long, partCount: Int)

    @Query("UPDATE messages SET subscriptionId = :subscriptionId WHERE id = :id")
    suspend fun setSubscriptionId(id: Long, subscriptionId: Int)

    @Query("UPDATE messages SET sendFailureReason = :reason WHERE id = :id")
    suspend fun setSendFailureReason(id: Long, reason: String?)

    /** Live messages of the thread that come after [messageId] in (timestamp, id) order. */
    suspend fun countNewerInThread(messageId: Long, threadId: Long): Int

    /** Counts one more delivered part for the message with this provider id. */
    @Query("UPDATE messages SET deliveredParts = deliveredParts + 1 WHERE systemSmsId = :systemSmsId")
    suspend fun incrementDeliveredParts(systemSmsId: Long)

    /** Sets [status] once every part has been delivered and the message is still in one of [fromStatuses]. */
    @Query(
        """
        UPDATE messages SET deliveryStatus = :status
        WHERE systemSmsId = :systemSmsId
          AND deliveredParts >= partCount
          AND deliveryStatus IN (:fromStatuses)
        """
    )
    /**
     * Returns the number of rows changed. It is 0 when no row has this systemSmsId, parts are
     * still missing, or the status is outside fromStatuses.
     */
    suspend fun markDeliveredIfComplete(
        status: DeliveryStatus,
        systemSmsId: Long,
        fromStatuses: List<DeliveryStatus>,
    ): Int

    /** Puts a message back into [status] for another send attempt. */
    @Query("UPDATE messages SET deliveryStatus = :status, scheduledAt = :scheduledAt WHERE id = :id")
    suspend fun resetForResend(id: Long, scheduledAt: Long?, status: DeliveryStatus = DeliveryStatus.SENDING)

    /**
     * Records one delivered part; returns true when this completed the message
     * and moved it from sending or sent to delivered.
     */
    suspend fun recordPartDelivered(systemSmsId: Long): Boolean {
        // Increment first so the check sees this part. For a two-part message, the first report
        // gives 1 < 2 and returns false; the second gives 2 >= 2 and returns true. Later reports
        // return false because DELIVERED is not in the list.
        incrementDeliveredParts(systemSmsId)
        return markDeliveredIfComplete(
            DeliveryStatus.DELIVERED,
            systemSmsId,
            listOf(DeliveryStatus.SENDING, DeliveryStatus.SENT),
        ) > 0
    }
}
