/*
 * Runs one of three statements on a SQLiteConnection, chosen by classId: setting a message's
 * partCount, setting its subscriptionId, or reading one page of messages ordered by id. The number
 * field serves as partCount, subscriptionId or page size, and id as the message id or the page
 * cursor, depending on the branch. The public primary constructor takes classId directly, while
 * the secondary one always selects the page read. Each statement is closed in finally, even if
 * binding or stepping throws.
 */
package app.talrafen.data.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.talrafen.data.db.Converters as Path

// Shared body for several DAO statements; classId picks which one runs.
class MessageDaoLambda24(
    private val number: Int,
    private val classId: Int,
    private val id: Long,
) : Function1<Any?, Any?> {
    /**
     * Argument order differs from the primary constructor: limit becomes number and id becomes the
     * cursor; impl is not kept.
     */
    constructor(id: Long, impl: MessageDao_Impl, limit: Int) : this(
        limit,
        2,
        id,
    )
    override fun invoke(_connection: Any?): Any? {
        when (classId) {
            0 -> {
                val partCount = number
                val id = id
                val _connection = _connection as SQLiteConnection
                val _stmt =
                    _connection.prepare("UPDATE messages SET partCount = ?, deliveredParts = 0 WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, partCount.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    // No changed-row count is read, so a missing id is a silent no-op.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Update branches return Unit; only the paged read returns a value, a MutableList
                // of MessageEntity.
                return Unit
            }

            1 -> {
                // Here number is the subscription id, bound as a Long; a null subscriptionId
                // cannot be written through this branch.
                val subscriptionId = number
                val id = id
                val _connection = _connection as SQLiteConnection
                val _stmt = _connection.prepare("UPDATE messages SET subscriptionId = ? WHERE id = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, subscriptionId.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, id)
                    // Like the partCount update, a missing id changes nothing and raises no error.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
        }
        // Any classId other than 0 or 1 reaches this paged read, with id used as an exclusive
        // cursor.
        val cursor = id
        val limit = number
        val _connection = _connection as SQLiteConnection
        // Keyset paging: rows with id strictly greater than the cursor, ascending, at most limit
        // of them. With ids 1 to 250, cursor 0 and limit 100 return 1 to 100, and cursor 100 then
        // returns 101 to 200. In SQLite a limit of 0 returns nothing and a negative limit means no
        // limit.
        val _stmt = _connection.prepare("SELECT * FROM messages WHERE id > ? ORDER BY id ASC LIMIT ?")
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, cursor)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            // Column positions are looked up by name once, before the loop, so the order of SELECT
            // * does not matter; a missing column throws instead of reading the wrong one.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfThreadId = getColumnIndexOrThrow(_stmt, "threadId")
            val _columnIndexOfSender = getColumnIndexOrThrow(_stmt, "sender")
            val _columnIndexOfNormalizedSender = getColumnIndexOrThrow(_stmt, "normalizedSender")
            val _columnIndexOfBody = getColumnIndexOrThrow(_stmt, "body")
            val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
            val _columnIndexOfIsRead = getColumnIndexOrThrow(_stmt, "isRead")
            val _columnIndexOfIsArchived = getColumnIndexOrThrow(_stmt, "isArchived")
            val _columnIndexOfCategory = getColumnIndexOrThrow(_stmt, "category")
            val _columnIndexOfSubCategory = getColumnIndexOrThrow(_stmt, "subCategory")
            val _columnIndexOfExtractedOtp = getColumnIndexOrThrow(_stmt, "extractedOtp")
            val _columnIndexOfExtractedDataJson = getColumnIndexOrThrow(_stmt, "extractedDataJson")
            val _columnIndexOfIsBlockedSender = getColumnIndexOrThrow(_stmt, "isBlockedSender")
            val _columnIndexOfSystemSmsId = getColumnIndexOrThrow(_stmt, "systemSmsId")
            val _columnIndexOfIsOutgoing = getColumnIndexOrThrow(_stmt, "isOutgoing")
            val _columnIndexOfDeliveryStatus = getColumnIndexOrThrow(_stmt, "deliveryStatus")
            val _columnIndexOfPartCount = getColumnIndexOrThrow(_stmt, "partCount")
            val _columnIndexOfDeliveredParts = getColumnIndexOrThrow(_stmt, "deliveredParts")
            val _columnIndexOfDeletedAt = getColumnIndexOrThrow(_stmt, "deletedAt")
            val _columnIndexOfProviderDeletePending = getColumnIndexOrThrow(_stmt, "providerDeletePending")
            val _columnIndexOfSubscriptionId = getColumnIndexOrThrow(_stmt, "subscriptionId")
            val _columnIndexOfScheduledAt = getColumnIndexOrThrow(_stmt, "scheduledAt")
            val _columnIndexOfMmsStatus = getColumnIndexOrThrow(_stmt, "mmsStatus")
            val _columnIndexOfMmsTransactionId = getColumnIndexOrThrow(_stmt, "mmsTransactionId")
            val _columnIndexOfMmsContentLocation = getColumnIndexOrThrow(_stmt, "mmsContentLocation")
            val _columnIndexOfMmsRecipients = getColumnIndexOrThrow(_stmt, "mmsRecipients")
            val _columnIndexOfAttachmentKinds = getColumnIndexOrThrow(_stmt, "attachmentKinds")
            val _columnIndexOfSendFailureReason = getColumnIndexOrThrow(_stmt, "sendFailureReason")
            // An empty page comes back as an empty list, not null.
            val _result = mutableListOf<MessageEntity>()
            // Each step moves to the next row and returns false once none remain, so at most limit
            // entities are built.
            while (_stmt.step()) {
                // Integer flag columns become true when nonzero, so isRead 0 is false and 1 is
                // true; text enums go through the converters; only columns checked with isNull can
                // become null, and the rest are read directly.
                val _item =
                    MessageEntity(
                        id = _stmt.getLong(_columnIndexOfId),
                        threadId = _stmt.getLong(_columnIndexOfThreadId),
                        sender = _stmt.getText(_columnIndexOfSender),
                        normalizedSender = _stmt.getText(_columnIndexOfNormalizedSender),
                        body = _stmt.getText(_columnIndexOfBody),
                        timestamp = _stmt.getLong(_columnIndexOfTimestamp),
                        isRead = (_stmt.getLong(_columnIndexOfIsRead).toInt() != 0),
                        isArchived = (_stmt.getLong(_columnIndexOfIsArchived).toInt() != 0),
                        category = Path.Companion.toCategory(_stmt.getText(_columnIndexOfCategory)),
                        subCategory =
                            Path.Companion.toSubCategory(
                                if (_stmt.isNull(_columnIndexOfSubCategory)) null else _stmt.getText(_columnIndexOfSubCategory),
                            ),
                        extractedOtp = if (_stmt.isNull(_columnIndexOfExtractedOtp)) null else _stmt.getText(_columnIndexOfExtractedOtp),
                        extractedDataJson = if (_stmt.isNull(_columnIndexOfExtractedDataJson)) null else _stmt.getText(_columnIndexOfExtractedDataJson),
                        isBlockedSender = (_stmt.getLong(_columnIndexOfIsBlockedSender).toInt() != 0),
                        systemSmsId = if (_stmt.isNull(_columnIndexOfSystemSmsId)) null else _stmt.getLong(_columnIndexOfSystemSmsId),
                        isOutgoing = (_stmt.getLong(_columnIndexOfIsOutgoing).toInt() != 0),
                        deliveryStatus =
                            Path.Companion.toDeliveryStatus(
                                if (_stmt.isNull(_columnIndexOfDeliveryStatus)) null else _stmt.getText(_columnIndexOfDeliveryStatus),
                            ),
                        partCount = _stmt.getLong(_columnIndexOfPartCount).toInt(),
                        deliveredParts = _stmt.getLong(_columnIndexOfDeliveredParts).toInt(),
                        deletedAt = if (_stmt.isNull(_columnIndexOfDeletedAt)) null else _stmt.getLong(_columnIndexOfDeletedAt),
                        providerDeletePending = (_stmt.getLong(_columnIndexOfProviderDeletePending).toInt() != 0),
                        subscriptionId = if (_stmt.isNull(_columnIndexOfSubscriptionId)) null else _stmt.getLong(_columnIndexOfSubscriptionId).toInt(),
                        scheduledAt = if (_stmt.isNull(_columnIndexOfScheduledAt)) null else _stmt.getLong(_columnIndexOfScheduledAt),
                        mmsStatus =
                            Path.Companion.toMmsStatus(
                                if (_stmt.isNull(_columnIndexOfMmsStatus)) null else _stmt.getText(_columnIndexOfMmsStatus),
                            ),
                        mmsTransactionId = if (_stmt.isNull(_columnIndexOfMmsTransactionId)) null else _stmt.getText(_columnIndexOfMmsTransactionId),
                        mmsContentLocation = if (_stmt.isNull(_columnIndexOfMmsContentLocation)) null else _stmt.getText(_columnIndexOfMmsContentLocation),
                        mmsRecipients = if (_stmt.isNull(_columnIndexOfMmsRecipients)) null else _stmt.getText(_columnIndexOfMmsRecipients),
                        attachmentKinds = if (_stmt.isNull(_columnIndexOfAttachmentKinds)) null else _stmt.getText(_columnIndexOfAttachmentKinds),
                        sendFailureReason = if (_stmt.isNull(_columnIndexOfSendFailureReason)) null else _stmt.getText(_columnIndexOfSendFailureReason),
                    )
                _result.add(_item)
            }
            // The list keeps the query's ascending id order, so the id of its last entry is the
            // cursor that continues after this page.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
