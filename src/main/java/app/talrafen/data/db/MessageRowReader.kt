/*
 * Maps the results of raw Room queries into inbox thread rows, plain message rows or a single
 * count, acting as a function from a connection or statement to that result. The kind fixed at
 * construction picks the branch in invoke. Both list branches prepare the SQL on the given
 * connection, apply the query's bindings, resolve column positions once through MessageColumns and
 * then step through every row, building each entity with readMessage. The count branch instead
 * works on a statement the caller has already prepared and leaves it open. Nullable columns are
 * read through two small extension helpers that check for SQL NULL first.
 */
package app.talrafen.data.db

import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory

/**
 * Runs a raw query for the message paging sources.
 * [kind] 0 maps inbox thread rows, 1 reads a single count from an already prepared
 * statement, every other kind maps plain message rows.
 */
class MessageRowReader private constructor(
    private val query: RoomRawQuery,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the count reader, so invoke expects an already prepared SQLiteStatement rather than a
     * connection.
     */
    constructor(query: RoomRawQuery) : this(query, 1)

    /**
     * Lets the caller choose the kind explicitly: 0 for thread rows, and any value other than 0 or
     * 1 for plain message rows.
     */
    constructor(query: RoomRawQuery, dao: MessageDao_Impl, kind: Int) : this(query, kind)

    /**
     * The argument is cast without a check, so passing a connection to the count kind, or a
     * statement to a list kind, throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = arg as SQLiteConnection
                val statement = connection.prepare(query.sql)
                // Bindings must be applied before the first step, or the placeholders in the SQL
                // stay unbound.
                query.getBindingFunction().invoke(statement)
                val list = ArrayList<InboxThreadRow>()
                try {
                    // Column lookups happen inside the try, so a missing column throws but the
                    // statement is still closed.
                    val columns = MessageColumns(statement)
                    // The two thread-only columns are resolved alongside the shared message
                    // columns; the query must select all of them.
                    val draftTextIndex = getColumnIndexOrThrow(statement, "draftText")
                    val pinnedAtIndex = getColumnIndexOrThrow(statement, "pinnedAt")
                    while (statement.step()) {
                        val draftText = statement.textOrNull(draftTextIndex)
                        val pinnedAt = statement.longOrNull(pinnedAtIndex)
                        val entity = readMessage(statement, columns)
                        // The draft text and pin time come from the same row as the message, so
                        // each thread row pairs one message with its thread state.
                        list.add(InboxThreadRow(entity, draftText, pinnedAt))
                    }
                } finally {
                    // Closing in finally releases the statement even when a row fails to map.
                    statement.close()
                }
                return list
            }
            1 -> {
                val statement = arg as SQLiteStatement
                query.getBindingFunction().invoke(statement)
                // Reads column 0 of the first row only; a query such as SELECT COUNT(*) returning
                // 42 yields 42, and an empty result yields 0.
                return if (statement.step()) statement.getInt(0) else 0
            }
            else -> return readMessages(arg as SQLiteConnection)
        }
    }

    /**
     * Same flow as kind 0 but without the thread columns, returning one MessageEntity per row in
     * query order.
     */
    private fun readMessages(connection: SQLiteConnection): List<MessageEntity> {
        val statement = connection.prepare(query.sql)
        query.getBindingFunction().invoke(statement)
        val list = ArrayList<MessageEntity>()
        try {
            val columns = MessageColumns(statement)
            while (statement.step()) {
                list.add(readMessage(statement, columns))
            }
        } finally {
            statement.close()
        }
        return list
    }

    /** Column positions of the message fields, resolved once per statement. */
    private class MessageColumns(statement: SQLiteStatement) {
        val id = getColumnIndexOrThrow(statement, "id")
        val threadId = getColumnIndexOrThrow(statement, "threadId")
        val sender = getColumnIndexOrThrow(statement, "sender")
        val normalizedSender = getColumnIndexOrThrow(statement, "normalizedSender")
        val body = getColumnIndexOrThrow(statement, "body")
        val timestamp = getColumnIndexOrThrow(statement, "timestamp")
        val isRead = getColumnIndexOrThrow(statement, "isRead")
        val isArchived = getColumnIndexOrThrow(statement, "isArchived")
        val category = getColumnIndexOrThrow(statement, "category")
        val subCategory = getColumnIndexOrThrow(statement, "subCategory")
        val extractedOtp = getColumnIndexOrThrow(statement, "extractedOtp")
        val extractedDataJson = getColumnIndexOrThrow(statement, "extractedDataJson")
        val isBlockedSender = getColumnIndexOrThrow(statement, "isBlockedSender")
        val systemSmsId = getColumnIndexOrThrow(statement, "systemSmsId")
        val isOutgoing = getColumnIndexOrThrow(statement, "isOutgoing")
        val deliveryStatus = getColumnIndexOrThrow(statement, "deliveryStatus")
        val partCount = getColumnIndexOrThrow(statement, "partCount")
        val deliveredParts = getColumnIndexOrThrow(statement, "deliveredParts")
        val deletedAt = getColumnIndexOrThrow(statement, "deletedAt")
        val providerDeletePending = getColumnIndexOrThrow(statement, "providerDeletePending")
        val subscriptionId = getColumnIndexOrThrow(statement, "subscriptionId")
        val scheduledAt = getColumnIndexOrThrow(statement, "scheduledAt")
        val mmsStatus = getColumnIndexOrThrow(statement, "mmsStatus")
        val mmsTransactionId = getColumnIndexOrThrow(statement, "mmsTransactionId")
        val mmsContentLocation = getColumnIndexOrThrow(statement, "mmsContentLocation")
        val mmsRecipients = getColumnIndexOrThrow(statement, "mmsRecipients")
        val attachmentKinds = getColumnIndexOrThrow(statement, "attachmentKinds")
        val sendFailureReason = getColumnIndexOrThrow(statement, "sendFailureReason")
    }

    /**
     * Booleans are stored as integers, and any non-zero value reads as true, so a stored 2 gives
     * true. Columns read with getText or getLong are expected to be non-null, while the rest go
     * through the null-checking helpers.
     */
    private fun readMessage(statement: SQLiteStatement, c: MessageColumns): MessageEntity {
        val id = statement.getLong(c.id)
        val threadId = statement.getLong(c.threadId)
        val sender = statement.getText(c.sender)
        val normalizedSender = statement.getText(c.normalizedSender)
        val body = statement.getText(c.body)
        val timestamp = statement.getLong(c.timestamp)
        val isRead = statement.getLong(c.isRead).toInt() != 0
        val isArchived = statement.getLong(c.isArchived).toInt() != 0
        // Category text is converted to the enum through Converters; subCategory, deliveryStatus
        // and mmsStatus use the same conversion but accept null.
        val category: Category = Converters.toCategory(statement.getText(c.category))
        val subCategory: SubCategory? = Converters.toSubCategory(statement.textOrNull(c.subCategory))
        val extractedOtp = statement.textOrNull(c.extractedOtp)
        val extractedDataJson = statement.textOrNull(c.extractedDataJson)
        val isBlockedSender = statement.getLong(c.isBlockedSender).toInt() != 0
        val systemSmsId = statement.longOrNull(c.systemSmsId)
        val isOutgoing = statement.getLong(c.isOutgoing).toInt() != 0
        val deliveryStatus = Converters.toDeliveryStatus(statement.textOrNull(c.deliveryStatus))
        val partCount = statement.getLong(c.partCount).toInt()
        val deliveredParts = statement.getLong(c.deliveredParts).toInt()
        val deletedAt = statement.longOrNull(c.deletedAt)
        val providerDeletePending = statement.getLong(c.providerDeletePending).toInt() != 0
        // The null check comes first so that a missing subscription stays null instead of being
        // read as a number; a present value is narrowed to Int.
        val subscriptionId = if (statement.isNull(c.subscriptionId)) null else statement.getLong(c.subscriptionId).toInt()
        val scheduledAt = statement.longOrNull(c.scheduledAt)
        val mmsStatus = Converters.toMmsStatus(statement.textOrNull(c.mmsStatus))
        val mmsTransactionId = statement.textOrNull(c.mmsTransactionId)
        val mmsContentLocation = statement.textOrNull(c.mmsContentLocation)
        val mmsRecipients = statement.textOrNull(c.mmsRecipients)
        val attachmentKinds = statement.textOrNull(c.attachmentKinds)
        val sendFailureReason = statement.textOrNull(c.sendFailureReason)
        // Arguments are positional, so their order must match the MessageEntity constructor
        // exactly.
        return MessageEntity(
            id, threadId, sender, normalizedSender, body, timestamp, isRead, isArchived,
            category, subCategory, extractedOtp, extractedDataJson, isBlockedSender, systemSmsId,
            isOutgoing, deliveryStatus, partCount, deliveredParts, deletedAt, providerDeletePending,
            subscriptionId, scheduledAt, mmsStatus, mmsTransactionId, mmsContentLocation,
            mmsRecipients, attachmentKinds, sendFailureReason,
        )
    }

    /**
     * Checking isNull first turns SQL NULL into Kotlin null instead of reading a text value.
     */
    private fun SQLiteStatement.textOrNull(index: Int): String? =
        if (isNull(index)) null else getText(index)

    /**
     * Lets nullable integer columns such as timestamps come back as null rather than a number.
     */
    private fun SQLiteStatement.longOrNull(index: Int): Long? =
        if (isNull(index)) null else getLong(index)
}
