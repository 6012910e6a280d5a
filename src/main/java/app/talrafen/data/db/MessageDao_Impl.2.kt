package app.talrafen.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.`TransactorKt$$ExternalSyntheticLambda0`
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import coil.compose.`UtilsKt$$ExternalSyntheticLambda1`
import kotlin.reflect.KClass
import okio.Path

/**
 * DAO for the `messages` table. Each method hands a block to performSuspending on __db. Reads pass
 * (true, false), meaning read-only with no transaction. Writes pass (false, true), meaning
 * writable inside a transaction.
 */
@Suppress("ktlint:standard:max-line-length")
class MessageDao_Impl(
    __db: RoomDatabase,
) : MessageDao {
    val __db: RoomDatabase

    val __converters: Path.Companion =
        Path.Companion()

    val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity>

    val __insertAdapterOfMessageEntity_1: EntityInsertAdapter<MessageEntity>

    val __updateAdapterOfMessageEntity: EntityDeleteOrUpdateAdapter<MessageEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfMessageEntity =
            object : EntityInsertAdapter<MessageEntity>() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database assigns the id of a new
                // row. Any other id is kept, and OR REPLACE then overwrites the row that already
                // holds it.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `messages` (`id`,`threadId`,`rawSender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`category`,`isArchived`,`systemSmsId`,`deliveryStatus`,`scheduledAt`,`sendAttempts`,`nextSendAttemptAt`,`deletedAt`,`providerDeletePending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Bind indices are 1-based and must follow the column order in createQuery.
                // Booleans are stored as 1/0, and nullable fields bind NULL.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MessageEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.threadId)
                    statement.bindText(3, entity.rawSender)
                    statement.bindText(4, entity.normalizedSender)
                    statement.bindText(5, entity.body)
                    statement.bindLong(6, entity.timestamp)
                    val _tmp = if (entity.isRead) 1L else 0L
                    statement.bindLong(7, _tmp)
                    statement.bindText(8, __converters.fromCategory(entity.category))
                    val _tmp_1 = if (entity.isArchived) 1L else 0L
                    statement.bindLong(9, _tmp_1)
                    val _tmpSystemSmsId = entity.systemSmsId
                    if (_tmpSystemSmsId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmpSystemSmsId)
                    }
                    val _tmpDeliveryStatus = entity.deliveryStatus
                    if (_tmpDeliveryStatus == null) {
                        statement.bindNull(11)
                    } else {
                        // Throws if fromDeliveryStatus returns null for a non-null status, because
                        // this column is bound with bindText only.
                        statement.bindText(11, __converters.fromDeliveryStatus(_tmpDeliveryStatus)!!)
                    }
                    val _tmpScheduledAt = entity.scheduledAt
                    if (_tmpScheduledAt == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpScheduledAt)
                    }
                    statement.bindLong(13, entity.sendAttempts.toLong())
                    val _tmpNextSendAttemptAt = entity.nextSendAttemptAt
                    if (_tmpNextSendAttemptAt == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, _tmpNextSendAttemptAt)
                    }
                    val _tmpDeletedAt = entity.deletedAt
                    if (_tmpDeletedAt == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, _tmpDeletedAt)
                    }
                    val _tmp_2 = if (entity.providerDeletePending) 1L else 0L
                    statement.bindLong(16, _tmp_2)
                }
            }
        this.__insertAdapterOfMessageEntity_1 =
            object : EntityInsertAdapter<MessageEntity>() {
                // OR IGNORE skips a row whose id already exists instead of replacing it, and the
                // existing row stays unchanged.
                protected override fun createQuery(): String =
                    "INSERT OR IGNORE INTO `messages` (`id`,`threadId`,`rawSender`,`normalizedSender`,`body`,`timestamp`,`isRead`,`category`,`isArchived`,`systemSmsId`,`deliveryStatus`,`scheduledAt`,`sendAttempts`,`nextSendAttemptAt`,`deletedAt`,`providerDeletePending`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

                // Same bindings as the REPLACE adapter. The two must change together with the
                // column list.
                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MessageEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.threadId)
                    statement.bindText(3, entity.rawSender)
                    statement.bindText(4, entity.normalizedSender)
                    statement.bindText(5, entity.body)
                    statement.bindLong(6, entity.timestamp)
                    val _tmp = if (entity.isRead) 1L else 0L
                    statement.bindLong(7, _tmp)
                    statement.bindText(8, __converters.fromCategory(entity.category))
                    val _tmp_1 = if (entity.isArchived) 1L else 0L
                    statement.bindLong(9, _tmp_1)
                    val _tmpSystemSmsId = entity.systemSmsId
                    if (_tmpSystemSmsId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmpSystemSmsId)
                    }
                    val _tmpDeliveryStatus = entity.deliveryStatus
                    if (_tmpDeliveryStatus == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, __converters.fromDeliveryStatus(_tmpDeliveryStatus)!!)
                    }
                    val _tmpScheduledAt = entity.scheduledAt
                    if (_tmpScheduledAt == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpScheduledAt)
                    }
                    statement.bindLong(13, entity.sendAttempts.toLong())
                    val _tmpNextSendAttemptAt = entity.nextSendAttemptAt
                    if (_tmpNextSendAttemptAt == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, _tmpNextSendAttemptAt)
                    }
                    val _tmpDeletedAt = entity.deletedAt
                    if (_tmpDeletedAt == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, _tmpDeletedAt)
                    }
                    val _tmp_2 = if (entity.providerDeletePending) 1L else 0L
                    statement.bindLong(16, _tmp_2)
                }
            }
        this.__updateAdapterOfMessageEntity =
            object : EntityDeleteOrUpdateAdapter<MessageEntity>() {
                // Placeholders 1 to 16 set every column, and placeholder 17 selects the row by its
                // current id. A constraint violation aborts the statement.
                protected override fun createQuery(): String =
                    "UPDATE OR ABORT `messages` SET `id` = ?,`threadId` = ?,`rawSender` = ?,`normalizedSender` = ?,`body` = ?,`timestamp` = ?,`isRead` = ?,`category` = ?,`isArchived` = ?,`systemSmsId` = ?,`deliveryStatus` = ?,`scheduledAt` = ?,`sendAttempts` = ?,`nextSendAttemptAt` = ?,`deletedAt` = ?,`providerDeletePending` = ? WHERE `id` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: MessageEntity,
                ) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.threadId)
                    statement.bindText(3, entity.rawSender)
                    statement.bindText(4, entity.normalizedSender)
                    statement.bindText(5, entity.body)
                    statement.bindLong(6, entity.timestamp)
                    val _tmp = if (entity.isRead) 1L else 0L
                    statement.bindLong(7, _tmp)
                    statement.bindText(8, __converters.fromCategory(entity.category))
                    val _tmp_1 = if (entity.isArchived) 1L else 0L
                    statement.bindLong(9, _tmp_1)
                    val _tmpSystemSmsId = entity.systemSmsId
                    if (_tmpSystemSmsId == null) {
                        statement.bindNull(10)
                    } else {
                        statement.bindLong(10, _tmpSystemSmsId)
                    }
                    val _tmpDeliveryStatus = entity.deliveryStatus
                    if (_tmpDeliveryStatus == null) {
                        statement.bindNull(11)
                    } else {
                        statement.bindText(11, __converters.fromDeliveryStatus(_tmpDeliveryStatus)!!)
                    }
                    val _tmpScheduledAt = entity.scheduledAt
                    if (_tmpScheduledAt == null) {
                        statement.bindNull(12)
                    } else {
                        statement.bindLong(12, _tmpScheduledAt)
                    }
                    statement.bindLong(13, entity.sendAttempts.toLong())
                    val _tmpNextSendAttemptAt = entity.nextSendAttemptAt
                    if (_tmpNextSendAttemptAt == null) {
                        statement.bindNull(14)
                    } else {
                        statement.bindLong(14, _tmpNextSendAttemptAt)
                    }
                    val _tmpDeletedAt = entity.deletedAt
                    if (_tmpDeletedAt == null) {
                        statement.bindNull(15)
                    } else {
                        statement.bindLong(15, _tmpDeletedAt)
                    }
                    val _tmp_2 = if (entity.providerDeletePending) 1L else 0L
                    statement.bindLong(16, _tmp_2)
                    // The WHERE id uses the same entity.id as the SET, so an update never moves a
                    // row to another id.
                    statement.bindLong(17, entity.id)
                }
            }
    }

    /**
     * Runs as a write transaction and returns the Long produced by the block.
     */
    override suspend fun insert(message: MessageEntity): Long {
        val _result =
            performSuspending(
                __db,
                false,
                true,
                MessageEntityBlock(
                    this,
                    message,
                    1,
                ),
            )
        return _result
    }

    override suspend fun clearSystemSmsId(systemSmsId: Long) {
        val _result =
            performSuspending(
                __db,
                false,
                true,
                DraftDaoIdBlock(
                    11,
                    systemSmsId,
                ),
            )
        return _result
    }

    /**
     * Adds one placeholder per id. SQLite accepts an empty IN list, so an empty ids gives an empty
     * result. Rows with a NULL systemSmsId are dropped, so the result can be shorter than ids, and
     * its order is not defined. A list longer than SQLite's bound-parameter limit makes prepare
     * fail.
     */
    override suspend fun systemSmsIdsFor(ids: List<Long>): List<Long> {
        val _stringBuilder = StringBuilder("SELECT systemSmsId FROM messages WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(") AND systemSmsId IS NOT NULL")
        val _sql = _stringBuilder.toString()
        val _result =
            performSuspending(
                __db,
                true,
                false,
                MessageIdsQueryBlock(
                    6,
                    _sql,
                    ids,
                ),
            )
        return _result
    }

    /**
     * DISTINCT collapses many messages of one thread into a single threadId. Ids with no matching
     * row contribute nothing.
     */
    override suspend fun threadIdsFor(ids: List<Long>): List<Long> {
        val _stringBuilder = StringBuilder("SELECT DISTINCT threadId FROM messages WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _result =
            performSuspending(
                __db,
                true,
                false,
                MessageIdsQueryBlock(
                    4,
                    _sql,
                    ids,
                ),
            )
        return _result
    }

    override suspend fun threadIdFor(sender: String): Long? {
        val _result =
            performSuspending(
                __db,
                true,
                false,
                `UtilsKt$$ExternalSyntheticLambda1`(
                    sender,
                    3,
                ),
            )
        return _result
    }

    override suspend fun maxThreadId(): Long? {
        val _result =
            performSuspending(
                __db,
                true,
                false,
                `TransactorKt$$ExternalSyntheticLambda0`(9),
            )
        return _result
    }

    /**
     * Returns each sender once, even if it appears in several of the given threads. Order is not
     * defined.
     */
    override suspend fun normalizedSendersForThreads(threadIds: List<Long>): List<String> {
        val _stringBuilder = StringBuilder("SELECT DISTINCT normalizedSender FROM messages WHERE threadId IN (")
        appendPlaceholders(_stringBuilder, threadIds.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _result =
            performSuspending(
                __db,
                true,
                false,
                MessageIdsQueryBlock(
                    11,
                    _sql,
                    threadIds,
                ),
            )
        return _result
    }

    override suspend fun setDeliveryStatus(systemSmsId: Long) {
        val _result =
            performSuspending(
                __db,
                false,
                true,
                MessageIdBlock(
                    this,
                    systemSmsId,
                    3,
                ),
            )
        return _result
    }

    /**
     * Removes the rows outright, unlike the deletedAt soft-delete column. Ids with no row are
     * ignored.
     */
    override suspend fun deleteByIds(ids: List<Long>) {
        val _stringBuilder = StringBuilder("DELETE FROM messages WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        val _result =
            performSuspending(
                __db,
                false,
                true,
                MessageIdsQueryBlock(
                    9,
                    _sql,
                    ids,
                ),
            )
        return _result
    }

    override suspend fun getById(id: Long): MessageEntity? {
        val _result =
            performSuspending(
                __db,
                true,
                false,
                MessageIdBlock(
                    id,
                    this,
                    0,
                ),
            )
        return _result
    }

    companion object {
        /**
         * Empty, because __converters is created inside this class.
         */
        fun getRequiredConverters(): List<KClass<*>> = listOf()
    }
}
