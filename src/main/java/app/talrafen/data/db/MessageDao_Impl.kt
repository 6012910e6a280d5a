/*
 * Implements MessageDao over a RoomDatabase, sending suspend queries through Room's
 * performSuspending and observed ones through createFlow. Reads pass read-only with no
 * transaction, and writes pass writable inside a transaction. The idsQuery helper chooses between
 * the two from its kind number. Many statements are prepared, bound and stepped by block objects
 * that are handed this DAO, so its __converters and adapter fields can be reached from them. Paged
 * queries give a raw query to a paging source, which calls back into convertInboxRows or
 * convertMessageRows for each page.
 */
package app.talrafen.data.db

import androidx.paging.PagingSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.Category
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Results from the block objects are cast to each method's return type, which needs UNCHECKED_CAST
 * for the generic lists and flows.
 */
@Suppress("ktlint:standard:max-line-length", "UNCHECKED_CAST")
class MessageDao_Impl(
    __db: RoomDatabase,
) : MessageDao {
    val __db: RoomDatabase

    /**
     * MessageDaoInsertAdapter, the update adapter and block objects holding this DAO all read this
     * field. It is initialised at its declaration, so it is ready before init builds the adapters.
     */
    val __converters: Converters = Converters()

    /**
     * Kind 0 adapter, INSERT OR REPLACE.
     */
    val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>

    /**
     * Kind 1 adapter, INSERT OR IGNORE.
     */
    val __insertAdapterOfMessageEntity_1: EntityInsertAdapter<MessageEntity>

    val __updateAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMessageEntity = MessageDaoInsertAdapter(this, 0)
        this.__insertAdapterOfMessageEntity_1 = MessageDaoInsertAdapter(this, 1)
        this.__updateAdapterOfMessageEntity =
            object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
                // OR ABORT makes a constraint violation fail the statement. The 28 SET
                // placeholders plus one for WHERE id give 29 bindings.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `messages` SET `id` = ?,`threadId` = ?,`sender` = ?,`normalizedSender` = ?,`body` = ?,`timestamp` = ?,`isRead` = ?,`isArchived` = ?,`category` = ?,`subCategory` = ?,`extractedOtp` = ?,`extractedDataJson` = ?,`isBlockedSender` = ?,`systemSmsId` = ?,`isOutgoing` = ?,`deliveryStatus` = ?,`partCount` = ?,`deliveredParts` = ?,`deletedAt` = ?,`providerDeletePending` = ?,`subscriptionId` = ?,`scheduledAt` = ?,`mmsStatus` = ?,`mmsTransactionId` = ?,`mmsContentLocation` = ?,`mmsRecipients` = ?,`attachmentKinds` = ?,`sendFailureReason` = ? WHERE `id` = ?"

                // Bind indices are 1-based and follow the column order in createQuery. Booleans
                // are stored as 1/0, and nullable fields bind NULL.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MessageEntity,
                ) {
                    // These local helpers bind NULL for a null value and the typed value
                    // otherwise, collapsing the null checks the insert adapter spells out.
                    fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
                    fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.threadId)
                    statement.bindText(3, entity.sender)
                    statement.bindText(4, entity.normalizedSender)
                    statement.bindText(5, entity.body)
                    statement.bindLong(6, entity.timestamp)
                    statement.bindLong(7, if (entity.isRead) 1L else 0L)
                    statement.bindLong(8, if (entity.isArchived) 1L else 0L)
                    statement.bindText(9, __converters.fromCategory(entity.category))
                    text(10, entity.subCategory?.name)
                    text(11, entity.extractedOtp)
                    text(12, entity.extractedDataJson)
                    statement.bindLong(13, if (entity.isBlockedSender) 1L else 0L)
                    long(14, entity.systemSmsId)
                    statement.bindLong(15, if (entity.isOutgoing) 1L else 0L)
                    text(16, __converters.fromDeliveryStatus(entity.deliveryStatus))
                    statement.bindLong(17, entity.partCount.toLong())
                    statement.bindLong(18, entity.deliveredParts.toLong())
                    long(19, entity.deletedAt)
                    statement.bindLong(20, if (entity.providerDeletePending) 1L else 0L)
                    long(21, entity.subscriptionId?.toLong())
                    long(22, entity.scheduledAt)
                    text(23, entity.mmsStatus?.name)
                    text(24, entity.mmsTransactionId)
                    text(25, entity.mmsContentLocation)
                    text(26, entity.mmsRecipients)
                    text(27, entity.attachmentKinds)
                    text(28, entity.sendFailureReason)
                    // The same id goes to the WHERE clause, so the row is matched by its current
                    // key and the id column is rewritten with itself.
                    statement.bindLong(29, entity.id)
                }
            }
    }

    /**
     * insert and insertOrUpdate pass the same block kind 1, so both run the identical write.
     * insertOrIgnore uses kind 2.
     */
    override suspend fun insert(message: MessageEntity): Long =
        performSuspending(__db, false, true, MessageDaoLambda27(this, message, 1)) as Long

    override suspend fun insertOrIgnore(message: MessageEntity): Long =
        performSuspending(__db, false, true, MessageDaoLambda27(this, message, 2)) as Long

    override suspend fun insertOrUpdate(message: MessageEntity): Long =
        performSuspending(__db, false, true, MessageDaoLambda27(this, message, 1)) as Long

    override suspend fun update(message: MessageEntity) {
        performSuspending(__db, false, true, MessageDaoLambda27(this, message, 0))
    }

    /**
     * The list is copied into a new ArrayList before the transaction starts, so later changes to
     * the caller's list are not seen by the block.
     */
    override suspend fun insertAll(messages: List<MessageEntity>) {
        performSuspending(__db, false, true, MessageListInsertBlock(this, ArrayList(messages), 0))
    }

    override suspend fun insertAllOrIgnore(messages: List<MessageEntity>): List<Long> =
        performSuspending(__db, false, true, MessageListInsertBlock(this, ArrayList(messages), 1)) as List<Long>

    /**
     * performSuspending(db, true, false, ...) marks a read-only call without a transaction, and
     * every read in this class follows that pattern.
     */
    override suspend fun getById(id: Long): MessageEntity? =
        performSuspending(__db, true, false, MessageDaoQuery(id, this, 0)) as MessageEntity?

    override suspend fun findBySystemSmsId(systemSmsId: Long): MessageEntity? =
        performSuspending(__db, true, false, MessageDaoQuery(systemSmsId, this, 1)) as MessageEntity?

    override suspend fun getAllForBackup(): List<MessageEntity> =
        performSuspending(__db, true, false, MessageDaoImplLambda5("SELECT * FROM messages", emptyList(), this, 3)) as List<MessageEntity>

    /**
     * Removes every row, soft-deleted ones included, in one write transaction.
     */
    override suspend fun deleteAll() {
        performSuspending(__db, false, true, MessageDaoImplLambda5("DELETE FROM messages", emptyList(), this, 1))
    }

    /**
     * There is no ORDER BY, so when several rows share the sender, any one of their threadIds may
     * come back. No row, or a NULL threadId, yields null.
     */
    override suspend fun threadIdFor(normalizedSender: String): Long? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT threadId FROM messages WHERE normalizedSender = ? LIMIT 1")
            try {
                _stmt.bindText(1, normalizedSender)
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * COUNT(*) returns one row, so the 0 fallback only covers a step that yields nothing. The Long
     * is truncated to Int.
     */
    override suspend fun incomingCount(): Int =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM messages WHERE isOutgoing = 0")
            try {
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            } finally {
                _stmt.close()
            }
        }

    /**
     * MAX over no incoming rows returns a single NULL, which the isNull check turns into null
     * rather than 0.
     */
    override suspend fun latestIncomingTimestamp(): Long? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT MAX(timestamp) FROM messages WHERE isOutgoing = 0")
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Returns null on an empty table, for the same reason as latestIncomingTimestamp.
     */
    override suspend fun maxThreadId(): Long? =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT MAX(threadId) FROM messages")
            try {
                if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0) else null
            } finally {
                _stmt.close()
            }
        }

    /**
     * Reuses the list-reading block kind 3 and takes the first row. id DESC breaks ties between
     * messages with the same timestamp, and soft-deleted rows are skipped.
     */
    override suspend fun latestForThread(threadId: Long): MessageEntity? =
        (performSuspending(__db, true, false, MessageDaoImplLambda5("SELECT * FROM messages WHERE threadId = ? AND deletedAt IS NULL ORDER BY timestamp DESC, id DESC LIMIT 1", listOf(threadId), this, 3)) as List<MessageEntity>).firstOrNull()

    override suspend fun firstInThread(threadId: Long): MessageEntity? =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, threadId, 15)) as MessageEntity?

    override suspend fun idsInThread(threadId: Long): List<Long> =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, threadId, 19)) as List<Long>

    override suspend fun subscriptionIdForThread(threadId: Long): Int? =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, threadId, 16)) as Int?

    override suspend fun corpusSubscriptionIds(): List<Long> =
        performSuspending(__db, true, false, MessageDaoImplLambda5("SELECT DISTINCT subscriptionId FROM messages WHERE subscriptionId IS NOT NULL", emptyList(), this, 0)) as List<Long>

    /**
     * Uses the same category and unread filter block as pagingInbox, with kind 0 instead of 1.
     */
    override suspend fun conversationList(category: Category?, unreadOnly: Boolean): List<Long> =
        performSuspending(__db, true, false, CategoryFilterBlock(category, this, unreadOnly, 0)) as List<Long>

    /**
     * Pinned threads come first, newest pin on top; the rest follow newest message first. The
     * draft and pin columns are read by name by MessageRowReader kind 0.
     */
    override fun pagingInbox(category: Category?, unreadOnly: Boolean): PagingSource<Int, InboxThreadRow> {
        // For each thread, the latest subquery keeps the non-deleted message with the highest id,
        // so the row shown is the newest by id, not by timestamp. Archiving is tested on that row
        // only. The category placeholder appears twice and unreadOnly once. ORDER BY p.pinnedAt IS
        // NULL sorts pinned rows (0) before unpinned ones (1).
        val _sql = "\n        SELECT m.*, d.text AS draftText, p.pinnedAt AS pinnedAt FROM messages m\n        INNER JOIN (\n            SELECT threadId, MAX(id) AS maxId FROM messages WHERE deletedAt IS NULL GROUP BY threadId\n        ) latest ON m.threadId = latest.threadId AND m.id = latest.maxId\n        LEFT JOIN drafts d ON d.threadId = m.threadId\n        LEFT JOIN thread_pins p ON p.normalizedSender = m.normalizedSender\n        WHERE m.isArchived = 0\n          AND (? IS NULL OR m.category = ?)\n          AND (? = 0 OR m.isRead = 0)\n        ORDER BY p.pinnedAt IS NULL, p.pinnedAt DESC, m.timestamp DESC\n        "
        // Each statement is passed to this block for binding. The same block class with kind 0
        // runs the list query in conversationList.
        val _binding = CategoryFilterBlock(category, this, unreadOnly, 1)
        val _rawQuery = RoomRawQuery(_sql) { _stmt -> _binding.invoke(_stmt) }
        // Changes to messages, drafts or thread_pins invalidate the source, because a new draft or
        // pin alters a row without touching messages. classId 0 routes page mapping to inbox rows.
        return InboxPagingSource(_rawQuery, this, __db, arrayOf("messages", "drafts", "thread_pins"), 0)
    }

    /** Reads one page of the paged queries; [classId] 0 maps inbox thread rows. */
    suspend fun convertInboxRows(limitOffsetQuery: RoomRawQuery, itemCount: Int, classId: Int): List<InboxThreadRow> =
        performSuspending(__db, true, false, MessageRowReader(limitOffsetQuery, this, classId)) as List<InboxThreadRow>

    /**
     * Lists newest first, with id breaking timestamp ties, and leaves out soft-deleted messages.
     */
    override fun pagingThread(threadId: Long): PagingSource<Int, MessageEntity> {
        val _sql = "SELECT * FROM messages WHERE threadId = ? AND deletedAt IS NULL ORDER BY timestamp DESC, id DESC"
        val _rawQuery = RoomRawQuery(_sql) { _stmt -> _stmt.bindLong(1, threadId) }
        return ThreadPagingSource(_rawQuery, this, __db)
    }

    /** Reads one page of a thread's messages. */
    suspend fun convertMessageRows(limitOffsetQuery: RoomRawQuery): List<MessageEntity> =
        performSuspending(__db, true, false, MessageRowReader(limitOffsetQuery, this, 2)) as List<MessageEntity>

    /**
     * afterId filters by id while the ordering is by timestamp. The flow emits up to limit
     * non-deleted incoming OTP messages with ids above afterId, re-queried whenever messages
     * changes.
     */
    override fun observeRecentOtps(afterId: Long, limit: Int): Flow<List<MessageEntity>> {
        val _sql = "SELECT * FROM messages WHERE extractedOtp IS NOT NULL AND isOutgoing = 0 AND deletedAt IS NULL AND id > ? ORDER BY timestamp DESC LIMIT ?"
        val _rawQuery = RoomRawQuery(_sql) { _stmt ->
            _stmt.bindLong(1, afterId)
            _stmt.bindLong(2, limit.toLong())
        }
        return createFlow(__db, false, arrayOf("messages"), MessageRowReader(_rawQuery, this, 2)) as Flow<List<MessageEntity>>
    }

    /**
     * Each group counts distinct threads that have at least one unread, incoming, unarchived,
     * non-deleted message. A thread therefore appears under every category it has such a message
     * in. Categories with none are absent from the map rather than 0.
     */
    override fun observeUnreadThreadCounts(): Flow<Map<Category, Int>> =
        createFlow(__db, false, arrayOf("messages")) { _connection ->
            val _sql = "SELECT category, COUNT(DISTINCT threadId) FROM messages WHERE isRead = 0 AND isOutgoing = 0 AND isArchived = 0 AND deletedAt IS NULL GROUP BY category"
            val _stmt = _connection.prepare(_sql)
            try {
                val _result = LinkedHashMap<Category, Int>()
                // Category text goes back through the converter, the inverse of the fromCategory
                // call used when writing.
                while (_stmt.step()) _result[__converters.toCategory(_stmt.getText(0))] = _stmt.getLong(1).toInt()
                _result
            } finally {
                _stmt.close()
            }
        }

    /**
     * Uses the same latest-row join as pagingInbox, but keeps archived latest rows and has no pin
     * ordering. The empty binder is enough because this SQL has no placeholders.
     */
    override suspend fun archivedThreads(): List<InboxThreadRow> {
        val _sql = "\n        SELECT m.*, d.text AS draftText, p.pinnedAt AS pinnedAt FROM messages m\n        INNER JOIN (\n            SELECT threadId, MAX(id) AS maxId FROM messages WHERE deletedAt IS NULL GROUP BY threadId\n        ) latest ON m.threadId = latest.threadId AND m.id = latest.maxId\n        LEFT JOIN drafts d ON d.threadId = m.threadId\n        LEFT JOIN thread_pins p ON p.normalizedSender = m.normalizedSender\n        WHERE m.isArchived = 1\n        ORDER BY m.timestamp DESC\n        "
        return performSuspending(__db, true, false, MessageRowReader(RoomRawQuery(_sql) {}, this, 0)) as List<InboxThreadRow>
    }

    override suspend fun search(match: String, normalizedSenders: List<String>, category: Category?, since: Long, limit: Int): List<MessageEntity> {
        // A row matches when its id is among the messages_fts rowids matching the query, or its
        // sender is in the list. An empty list produces IN (), which SQLite treats as matching
        // nothing.
        val _stringBuilder = StringBuilder("SELECT * FROM messages WHERE deletedAt IS NULL AND (id IN (SELECT rowid FROM messages_fts WHERE messages_fts MATCH ?) OR normalizedSender IN (")
        appendPlaceholders(_stringBuilder, normalizedSenders.size)
        _stringBuilder.append(")) AND (? IS NULL OR category = ?) AND timestamp >= ? ORDER BY timestamp DESC LIMIT ?")
        val _rawQuery = RoomRawQuery(_stringBuilder.toString()) { _stmt ->
            var _argIndex = 1
            // The bind order must follow the SQL. With two senders, match is 1, the senders are 2
            // and 3, category is 4 and 5, since is 6 and limit is 7.
            _stmt.bindText(_argIndex++, match)
            for (sender in normalizedSenders) _stmt.bindText(_argIndex++, sender)
            // Category is bound by enum name here, not through the converter. A null category
            // binds NULL twice, so the category test passes for every row.
            repeat(2) { if (category == null) _stmt.bindNull(_argIndex++) else _stmt.bindText(_argIndex++, category.name) }
            _stmt.bindLong(_argIndex++, since)
            _stmt.bindLong(_argIndex, limit.toLong())
        }
        return performSuspending(__db, true, false, MessageRowReader(_rawQuery, this, 2)) as List<MessageEntity>
    }

    override suspend fun pageAfter(afterId: Long, limit: Int): List<MessageEntity> =
        performSuspending(__db, true, false, MessageDaoLambda24(afterId, this, limit)) as List<MessageEntity>

    /**
     * The !! turns a null converter result into a NullPointerException rather than a NULL binding.
     */
    override suspend fun scheduledRows(status: DeliveryStatus): List<MessageEntity> {
        val _rawQuery = RoomRawQuery("SELECT * FROM messages WHERE deliveryStatus = ?") { _stmt ->
            _stmt.bindText(1, __converters.fromDeliveryStatus(status)!!)
        }
        return performSuspending(__db, true, false, MessageRowReader(_rawQuery, this, 2)) as List<MessageEntity>
    }

    override suspend fun deleteScheduled(id: Long) {
        performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(this, id, 7))
    }

    override suspend fun updateScheduledAt(id: Long, scheduledAt: Long, status: DeliveryStatus): Int =
        performSuspending(__db, false, true, MessageDaoLambda22(scheduledAt, id, this, status)) as Int

    /**
     * Kinds 6, 4, 11, 7, 8 and 10 used by these lookups are reads. An empty ids list yields IN ()
     * and so no rows.
     */
    override suspend fun systemSmsIdsFor(ids: List<Long>): List<Long> =
        idsQuery("SELECT systemSmsId FROM messages WHERE id IN (", ids, ") AND systemSmsId IS NOT NULL", 6) as List<Long>

    override suspend fun threadIdsFor(ids: List<Long>): List<Long> =
        idsQuery("SELECT DISTINCT threadId FROM messages WHERE id IN (", ids, ")", 4) as List<Long>

    override suspend fun normalizedSendersForThreads(threadIds: List<Long>): List<String> =
        idsQuery("SELECT DISTINCT normalizedSender FROM messages WHERE threadId IN (", threadIds, ")", 11) as List<String>

    override suspend fun systemSmsIdsInThreads(threadIds: List<Long>): List<Long> =
        idsQuery("SELECT systemSmsId FROM messages WHERE threadId IN (", threadIds, ") AND systemSmsId IS NOT NULL", 7) as List<Long>

    override suspend fun unreadIdsInThreads(threadIds: List<Long>): List<Long> =
        idsQuery("SELECT id FROM messages WHERE threadId IN (", threadIds, ") AND isRead = 0 AND deletedAt IS NULL", 8) as List<Long>

    override suspend fun existingIdsIn(ids: List<Long>): List<Long> =
        idsQuery("SELECT id FROM messages WHERE id IN (", ids, ")", 10) as List<Long>

    /** Removes the rows outright, unlike the deletedAt soft-delete column. */
    override suspend fun deleteByIds(ids: List<Long>) {
        // Kind 9 is in idsQuery's write set, so the delete runs writable in a transaction.
        idsQuery("DELETE FROM messages WHERE id IN (", ids, ")", 9)
    }

    override suspend fun undoStagedDelete(ids: List<Long>) {
        // Clears the deletedAt set by stageDelete, bringing the rows back into queries that filter
        // on deletedAt IS NULL.
        idsQuery("UPDATE messages SET deletedAt = NULL WHERE id IN (", ids, ")", 5)
    }

    /**
     * Adds one placeholder per id. Writes (kinds 1, 2, 5, 9, 17 of MessageDaoImplLambda5) run in a
     * transaction; reads don't.
     */
    private suspend fun idsQuery(head: String, ids: List<Long>, tail: String, kind: Int): Any {
        val _stringBuilder = StringBuilder(head)
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(tail)
        // A kind missing from this set runs read-only. Kind 9 gives _write true and so
        // performSuspending(db, false, true), while kind 6 gives (db, true, false).
        val _write = kind in setOf(1, 2, 5, 9, 17)
        return performSuspending(__db, !_write, _write, MessageDaoImplLambda5(_stringBuilder.toString(), ids, this, kind))
    }

    override suspend fun updateReadForThreads(read: Boolean, threadIds: List<Long>) =
        flagForThreads("UPDATE messages SET isRead = ? WHERE threadId IN (", read, threadIds, 0)

    override suspend fun updateArchivedForThreads(archived: Boolean, threadIds: List<Long>) =
        flagForThreads("UPDATE messages SET isArchived = ? WHERE threadId IN (", archived, threadIds, 1)

    /**
     * The SQL has the flag placeholder first, then one per thread id. Three threads give SET
     * isRead = ? ... IN (?,?,?), four bindings in all.
     */
    private suspend fun flagForThreads(head: String, flag: Boolean, threadIds: List<Long>, kind: Int) {
        val _stringBuilder = StringBuilder(head)
        appendPlaceholders(_stringBuilder, threadIds.size)
        _stringBuilder.append(")")
        performSuspending(__db, false, true, FlagIdsUpdateBlock(_stringBuilder.toString(), flag, threadIds, kind))
    }

    /**
     * setArchived and setRead share MessageFlagUpdateBlock and are told apart by its first
     * argument, 0 or 1.
     */
    override suspend fun setArchived(id: Long, archived: Boolean) =
        performSuspending(__db, false, true, MessageFlagUpdateBlock(0, id, archived))

    override suspend fun setRead(id: Long, read: Boolean) =
        performSuspending(__db, false, true, MessageFlagUpdateBlock(1, id, read))

    /**
     * Soft delete: rows get deletedAt = now and drop out of every query that filters on deletedAt
     * IS NULL. getById, getAllForBackup and incomingCount still see them until deleteByIds removes
     * them.
     */
    override suspend fun stageDelete(now: Long, ids: List<Long>) {
        val _stringBuilder = StringBuilder("UPDATE messages SET deletedAt = ? WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        performSuspending(__db, false, true, MessageDaoLambda21(_stringBuilder.toString(), now, ids))
    }

    override suspend fun expiredBinIds(cutoff: Long): List<Long> =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, cutoff, 10)) as List<Long>

    override suspend fun clearSystemSmsId(id: Long) {
        performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(this, id, 11))
    }

    override suspend fun countOtpOlderThan(cutoff: Long): Int =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, cutoff, 8)) as Int

    override suspend fun otpIdsOlderThan(cutoff: Long): List<Long> =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, cutoff, 13)) as List<Long>

    /**
     * Matches category against the literal text 'OTP', so the result depends on how the converter
     * writes that category.
     */
    override suspend fun otpIdsSince(since: Long): List<Long> =
        performSuspending(__db, true, false, MessageDaoImplLambda5("SELECT id FROM messages WHERE category = 'OTP' AND timestamp >= ? AND deletedAt IS NULL", listOf(since), this, 0)) as List<Long>

    override suspend fun otpOlderThan(cutoff: Long): List<MessageEntity> =
        performSuspending(__db, true, false, MessageDaoQuery(cutoff, this, 4)) as List<MessageEntity>

    /**
     * observeDeliveryStatus reuses this same block, kind 9, inside a flow that reruns it whenever
     * messages changes.
     */
    override suspend fun deliveryStatusOf(id: Long): DeliveryStatus? =
        performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(this, id, 9)) as DeliveryStatus?

    override fun observeDeliveryStatus(id: Long): Flow<DeliveryStatus?> =
        createFlow(__db, false, arrayOf("messages"), DraftDaoImplExternalSyntheticLambda1(this, id, 9)) as Flow<DeliveryStatus?>

    /**
     * markSent and markFailed use the same MessageDaoQuery class as getById, differing only by
     * kind 2 or 3.
     */
    override suspend fun markSent(id: Long) {
        performSuspending(__db, false, true, MessageDaoQuery(id, this, 2))
    }

    override suspend fun markFailed(id: Long) {
        performSuspending(__db, false, true, MessageDaoQuery(id, this, 3))
    }

    override suspend fun markSentBySystemSmsId(systemSmsId: Long) {
        performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(this, systemSmsId, 12))
    }

    /**
     * LongValueBlock has two constructors: this one, which is given the DAO, and the one restore
     * uses without it.
     */
    override suspend fun setDeliveryStatus(status: DeliveryStatus, systemSmsId: Long) {
        performSuspending(__db, false, true, LongValueBlock(this, status, systemSmsId))
    }

    override suspend fun restore(id: Long, systemSmsId: Long?) {
        performSuspending(__db, false, true, LongValueBlock(id, systemSmsId))
    }

    override suspend fun setBlockedSender(normalizedSender: String, blocked: Boolean) {
        performSuspending(__db, false, true, MessageDaoLambda3(normalizedSender, blocked))
    }

    override suspend fun setSendState(id: Long, status: DeliveryStatus, systemSmsId: Long?) {
        performSuspending(__db, false, true, MessageDaoLambda21(this, status, systemSmsId, id))
    }

    override suspend fun updateSendResult(id: Long, status: DeliveryStatus, timestamp: Long, systemSmsId: Long?, expectedStatus: DeliveryStatus): Int =
        performSuspending(__db, false, true, MessageDao_ImplLambda52(this, status, timestamp, systemSmsId, id, expectedStatus))

    override suspend fun setMmsStatus(id: Long, status: MmsStatus) {
        performSuspending(__db, false, true, MessageDaoLambda21(this, status, id, 1))
    }

    override suspend fun setPartCount(id: Long, partCount: Int) {
        performSuspending(__db, false, true, MessageDaoLambda24(partCount, 0, id))
    }

    override suspend fun setSubscriptionId(id: Long, subscriptionId: Int) {
        performSuspending(__db, false, true, MessageDaoLambda24(subscriptionId, 1, id))
    }

    override suspend fun setSendFailureReason(id: Long, reason: String?) {
        performSuspending(__db, false, true, MessageDaoLambda48(0, id, reason))
    }

    override suspend fun countNewerInThread(messageId: Long, threadId: Long): Int =
        performSuspending(__db, true, false, MessageDao_ImplLambda62(messageId, threadId, 0))

    override suspend fun incrementDeliveredParts(systemSmsId: Long) {
        performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(this, systemSmsId, 18))
    }

    /**
     * One placeholder per status in [fromStatuses]; returns the number of rows changed.
     */
    override suspend fun markDeliveredIfComplete(status: DeliveryStatus, systemSmsId: Long, fromStatuses: List<DeliveryStatus>): Int {
        // A row changes only when its delivered parts have reached partCount and its current
        // status is in fromStatuses. partCount 3 with deliveredParts 2 leaves the row alone and
        // returns 0. An empty fromStatuses gives IN () and never updates.
        val _stringBuilder = StringBuilder("\n        UPDATE messages SET deliveryStatus = ?\n        WHERE systemSmsId = ?\n          AND deliveredParts >= partCount\n          AND deliveryStatus IN (")
        appendPlaceholders(_stringBuilder, fromStatuses.size)
        _stringBuilder.append(")\n        ")
        val _sql = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The converter must yield text for the new status and for each from-status, or !!
                // throws.
                _stmt.bindText(1, __converters.fromDeliveryStatus(status)!!)
                _stmt.bindLong(2, systemSmsId)
                // Statuses start at position 3 because status and systemSmsId take 1 and 2.
                var _argIndex = 3
                for (_item in fromStatuses) {
                    _stmt.bindText(_argIndex, __converters.fromDeliveryStatus(_item)!!)
                    _argIndex++
                }
                _stmt.step()
                // Reads how many rows the single step just changed on this connection.
                androidx.room.util.getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun resetForResend(id: Long, scheduledAt: Long?, status: DeliveryStatus) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("UPDATE messages SET deliveryStatus = ?, scheduledAt = ? WHERE id = ?")
            try {
                _stmt.bindText(1, __converters.fromDeliveryStatus(status)!!)
                // A null scheduledAt clears the column rather than leaving the old value.
                if (scheduledAt == null) _stmt.bindNull(2) else _stmt.bindLong(2, scheduledAt)
                _stmt.bindLong(3, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * Returns an empty list, because the DAO creates its own Converters in __converters
         * instead of having one supplied.
         */
        fun getRequiredConverters(): List<KClass<*>> = listOf()
    }
}
