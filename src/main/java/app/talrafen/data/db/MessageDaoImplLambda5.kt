/*
 * Runs one SQL statement on a given SQLiteConnection and turns its rows into a Kotlin value, with
 * the branch picked by an integer id fixed at construction. Every branch follows the same path:
 * prepare the stored SQL, bind each stored argument in order starting at parameter 1, step through
 * the result, and close the statement in a finally block. What comes back depends on the branch: a
 * list of Longs, a list of Strings, a list of MessageEntity rows built through the Converters
 * helpers, a single Int that falls back to 0, or Unit for statements whose rows are never read.
 * Callers get Any from invoke and must cast it to the type their chosen id produces.
 */
package app.talrafen.data.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory
import app.talrafen.data.db.Converters as Path

/**
 * Holds the three inputs that invoke needs, namely the branch id, the SQL text and the positional
 * arguments, so that a connection can be supplied later. As a Function1 it can be passed wherever
 * a (SQLiteConnection) -> Any is expected. The sql and args of one instance are reused on each
 * call to invoke, and each call prepares a fresh statement.
 */
class MessageDaoImplLambda5(private val classId: Int, private val sql: String, private val args: List<Any?>) : Function1<SQLiteConnection, Any> {

    // The DAO instance is accepted for call-site compatibility but not retained.
    constructor(sql: String, args: List<Any?>, dao: MessageDao_Impl, classId: Int) : this(classId, sql, args)

    /**
     * Produces one of five result shapes. Branches 0, 4, 6, 7, 8, 10, 13 and 14 give List<Long>;
     * 11 and 16 give List<String>; 3 and 12 give List<MessageEntity>; 15 and every unlisted id
     * give Int; 1, 2, 5, 9, 17 and 18 give Unit.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        // Ids 0 through 18 have their own branches. Any other value, negative ones included, falls
        // to the else branch, which binds text and returns an Int.
        when (this.classId) {
            0 -> {
                // The prepared statement belongs to this branch alone. The finally block below
                // closes it whether the branch returns normally or a bind, step or read throws.
                val stmt = connection.prepare(sql)
                try {
                    // SQLite parameter positions start at 1, while result column positions start
                    // at 0. With args [7, 42], for example, ?1 gets 7 and ?2 gets 42. An empty
                    // args list binds nothing.
                    var _argIndex = 1
                    for (_item in args) {
                        // Each argument must be a Number. Int and Long both pass and are widened
                        // to Long. A null or a String fails the cast before the statement is
                        // stepped, and the statement is still closed by the finally block.
                        stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result = mutableListOf<Long>()
                    // step returns true for each row and false once the rows run out. A query that
                    // matches no rows therefore gives an empty list, never null.
                    while (stmt.step()) {
                        // Only the first result column is read. Extra selected columns are
                        // ignored.
                        val _item_1: Long = stmt.getLong(0)
                        _result.add(_item_1)
                    }
                    // The list is returned from inside try, so the finally block runs after the
                    // value is set and before control leaves the branch.
                    return _result
                } finally {
                    stmt.close()
                }
            }
            // This branch reads no result. It executes the statement through one step, leaves the
            // when block, and ends at the final return Unit.
            1 -> {
                val stmt_1 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_1.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    // The Boolean from step is discarded. One step is enough to run a statement
                    // that returns no rows, and a statement that does return rows only has its
                    // first row stepped.
                    stmt_1.step()
                } finally {
                    stmt_1.close()
                }
            }
            // This branch follows the same rules as branch 1: numeric binding, one step with its
            // result ignored, then Unit.
            2 -> {
                val stmt_2 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_2.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    stmt_2.step()
                } finally {
                    stmt_2.close()
                }
            }
            // Builds one MessageEntity per row. All 28 column positions are looked up by name
            // before the row loop, each row is read into typed temporaries, and the entity is
            // constructed from them positionally.
            3 -> {
                val stmt_3 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_3.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    // Each name is resolved once against the statement's result columns, not once
                    // per row. The lookup throws if a name is absent, so the SELECT must expose
                    // all 28 names, in any order, even if it matches no rows.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt_3, "id")
                    val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(stmt_3, "threadId")
                    val _columnIndexOfSender: Int = getColumnIndexOrThrow(stmt_3, "sender")
                    val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(stmt_3, "normalizedSender")
                    val _columnIndexOfBody: Int = getColumnIndexOrThrow(stmt_3, "body")
                    val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(stmt_3, "timestamp")
                    val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(stmt_3, "isRead")
                    val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(stmt_3, "isArchived")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(stmt_3, "category")
                    val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(stmt_3, "subCategory")
                    val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(stmt_3, "extractedOtp")
                    val _columnIndexOfExtractedDataJson: Int = getColumnIndexOrThrow(stmt_3, "extractedDataJson")
                    val _columnIndexOfIsBlockedSender: Int = getColumnIndexOrThrow(stmt_3, "isBlockedSender")
                    val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(stmt_3, "systemSmsId")
                    val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(stmt_3, "isOutgoing")
                    val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(stmt_3, "deliveryStatus")
                    val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(stmt_3, "partCount")
                    val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(stmt_3, "deliveredParts")
                    val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(stmt_3, "deletedAt")
                    val _columnIndexOfProviderDeletePending: Int = getColumnIndexOrThrow(stmt_3, "providerDeletePending")
                    val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(stmt_3, "subscriptionId")
                    val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(stmt_3, "scheduledAt")
                    val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(stmt_3, "mmsStatus")
                    val _columnIndexOfMmsTransactionId: Int = getColumnIndexOrThrow(stmt_3, "mmsTransactionId")
                    val _columnIndexOfMmsContentLocation: Int = getColumnIndexOrThrow(stmt_3, "mmsContentLocation")
                    val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(stmt_3, "mmsRecipients")
                    val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(stmt_3, "attachmentKinds")
                    val _columnIndexOfSendFailureReason: Int = getColumnIndexOrThrow(stmt_3, "sendFailureReason")
                    // Rows are collected in the order the statement yields them. No sorting or
                    // de-duplication happens here.
                    val _result_1 = mutableListOf<MessageEntity>()
                    while (stmt_3.step()) {
                        val _item_2: MessageEntity
                        val _tmpId: Long
                        // id, threadId, sender, normalizedSender, body and timestamp are read
                        // without an isNull check, because their temporaries are non-null types.
                        _tmpId = stmt_3.getLong(_columnIndexOfId)
                        val _tmpThreadId: Long
                        _tmpThreadId = stmt_3.getLong(_columnIndexOfThreadId)
                        val _tmpSender: String
                        _tmpSender = stmt_3.getText(_columnIndexOfSender)
                        val _tmpNormalizedSender: String
                        _tmpNormalizedSender = stmt_3.getText(_columnIndexOfNormalizedSender)
                        val _tmpBody: String
                        _tmpBody = stmt_3.getText(_columnIndexOfBody)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = stmt_3.getLong(_columnIndexOfTimestamp)
                        val _tmpIsRead: Boolean
                        val _tmp: Int
                        // Boolean columns are stored as integers and read through getLong and
                        // toInt. Any nonzero value counts as true, so 1 or 2 gives true and 0
                        // gives false.
                        _tmp = stmt_3.getLong(_columnIndexOfIsRead).toInt()
                        _tmpIsRead = _tmp != 0
                        val _tmpIsArchived: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt_3.getLong(_columnIndexOfIsArchived).toInt()
                        _tmpIsArchived = _tmp_1 != 0
                        val _tmpCategory: Category
                        val _tmp_2: String
                        _tmp_2 = stmt_3.getText(_columnIndexOfCategory)
                        // category is read as non-null text and mapped to a Category by Converters
                        // (imported as Path). Whatever that converter does with text it does not
                        // recognise applies to every row.
                        _tmpCategory = Path.Companion.toCategory(_tmp_2)
                        val _tmpSubCategory: SubCategory?
                        val _tmp_3: String?
                        if (stmt_3.isNull(_columnIndexOfSubCategory)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = stmt_3.getText(_columnIndexOfSubCategory)
                        }
                        // subCategory may be NULL. The converter is called even then, receiving
                        // null, and its result is stored as SubCategory?.
                        _tmpSubCategory = Path.Companion.toSubCategory(_tmp_3)
                        // For nullable text columns, isNull is checked first, so a NULL column
                        // becomes a Kotlin null while an empty string is kept as an empty string.
                        val _tmpExtractedOtp: String?
                        if (stmt_3.isNull(_columnIndexOfExtractedOtp)) {
                            _tmpExtractedOtp = null
                        } else {
                            _tmpExtractedOtp = stmt_3.getText(_columnIndexOfExtractedOtp)
                        }
                        val _tmpExtractedDataJson: String?
                        if (stmt_3.isNull(_columnIndexOfExtractedDataJson)) {
                            _tmpExtractedDataJson = null
                        } else {
                            _tmpExtractedDataJson = stmt_3.getText(_columnIndexOfExtractedDataJson)
                        }
                        val _tmpIsBlockedSender: Boolean
                        val _tmp_4: Int
                        _tmp_4 = stmt_3.getLong(_columnIndexOfIsBlockedSender).toInt()
                        _tmpIsBlockedSender = _tmp_4 != 0
                        // systemSmsId is a nullable Long, so a NULL column is told apart from a
                        // stored 0 by the isNull check rather than by the value read.
                        val _tmpSystemSmsId: Long?
                        if (stmt_3.isNull(_columnIndexOfSystemSmsId)) {
                            _tmpSystemSmsId = null
                        } else {
                            _tmpSystemSmsId = stmt_3.getLong(_columnIndexOfSystemSmsId)
                        }
                        val _tmpIsOutgoing: Boolean
                        val _tmp_5: Int
                        _tmp_5 = stmt_3.getLong(_columnIndexOfIsOutgoing).toInt()
                        _tmpIsOutgoing = _tmp_5 != 0
                        val _tmpDeliveryStatus: DeliveryStatus?
                        val _tmp_6: String?
                        if (stmt_3.isNull(_columnIndexOfDeliveryStatus)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = stmt_3.getText(_columnIndexOfDeliveryStatus)
                        }
                        // deliveryStatus may be NULL in the table; the converter gives null for
                        // it. mmsStatus follows the same rule below.
                        _tmpDeliveryStatus = Path.Companion.toDeliveryStatus(_tmp_6)
                        val _tmpPartCount: Int
                        // partCount and deliveredParts are narrowed from Long to Int with toInt,
                        // which keeps the low 32 bits. A stored 4294967297, for example, becomes
                        // 1.
                        _tmpPartCount = stmt_3.getLong(_columnIndexOfPartCount).toInt()
                        val _tmpDeliveredParts: Int
                        _tmpDeliveredParts = stmt_3.getLong(_columnIndexOfDeliveredParts).toInt()
                        // deletedAt and scheduledAt follow the same NULL rule as systemSmsId: NULL
                        // gives null, and any stored number, 0 included, is kept as a Long.
                        val _tmpDeletedAt: Long?
                        if (stmt_3.isNull(_columnIndexOfDeletedAt)) {
                            _tmpDeletedAt = null
                        } else {
                            _tmpDeletedAt = stmt_3.getLong(_columnIndexOfDeletedAt)
                        }
                        val _tmpProviderDeletePending: Boolean
                        val _tmp_7: Int
                        // providerDeletePending follows the same integer-to-Boolean rule as
                        // isRead, so any nonzero value is true.
                        _tmp_7 = stmt_3.getLong(_columnIndexOfProviderDeletePending).toInt()
                        _tmpProviderDeletePending = _tmp_7 != 0
                        val _tmpSubscriptionId: Int?
                        if (stmt_3.isNull(_columnIndexOfSubscriptionId)) {
                            _tmpSubscriptionId = null
                        } else {
                            // subscriptionId is read as a Long and narrowed with toInt only when
                            // the column is not NULL. A NULL column stays null instead of becoming
                            // 0.
                            _tmpSubscriptionId = stmt_3.getLong(_columnIndexOfSubscriptionId).toInt()
                        }
                        val _tmpScheduledAt: Long?
                        if (stmt_3.isNull(_columnIndexOfScheduledAt)) {
                            _tmpScheduledAt = null
                        } else {
                            _tmpScheduledAt = stmt_3.getLong(_columnIndexOfScheduledAt)
                        }
                        val _tmpMmsStatus: MmsStatus?
                        val _tmp_8: String?
                        if (stmt_3.isNull(_columnIndexOfMmsStatus)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = stmt_3.getText(_columnIndexOfMmsStatus)
                        }
                        // mmsStatus may be NULL. As with deliveryStatus, the text, or null, is
                        // passed to the converter and the result is stored as MmsStatus?.
                        _tmpMmsStatus = Path.Companion.toMmsStatus(_tmp_8)
                        val _tmpMmsTransactionId: String?
                        if (stmt_3.isNull(_columnIndexOfMmsTransactionId)) {
                            _tmpMmsTransactionId = null
                        } else {
                            _tmpMmsTransactionId = stmt_3.getText(_columnIndexOfMmsTransactionId)
                        }
                        val _tmpMmsContentLocation: String?
                        if (stmt_3.isNull(_columnIndexOfMmsContentLocation)) {
                            _tmpMmsContentLocation = null
                        } else {
                            _tmpMmsContentLocation = stmt_3.getText(_columnIndexOfMmsContentLocation)
                        }
                        // mmsRecipients and attachmentKinds are kept as raw nullable strings. No
                        // parsing or conversion happens on this path.
                        val _tmpMmsRecipients: String?
                        if (stmt_3.isNull(_columnIndexOfMmsRecipients)) {
                            _tmpMmsRecipients = null
                        } else {
                            _tmpMmsRecipients = stmt_3.getText(_columnIndexOfMmsRecipients)
                        }
                        val _tmpAttachmentKinds: String?
                        if (stmt_3.isNull(_columnIndexOfAttachmentKinds)) {
                            _tmpAttachmentKinds = null
                        } else {
                            _tmpAttachmentKinds = stmt_3.getText(_columnIndexOfAttachmentKinds)
                        }
                        val _tmpSendFailureReason: String?
                        if (stmt_3.isNull(_columnIndexOfSendFailureReason)) {
                            _tmpSendFailureReason = null
                        } else {
                            _tmpSendFailureReason = stmt_3.getText(_columnIndexOfSendFailureReason)
                        }
                        // Arguments are positional. Their order must match the parameter order of
                        // the MessageEntity constructor, and two adjacent values of the same type,
                        // such as two Longs or two Strings, would compile even if they were
                        // swapped.
                        _item_2 = MessageEntity(_tmpId,_tmpThreadId,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason)
                        _result_1.add(_item_2)
                    }
                    // The finished list holds one entity per stepped row. If a conversion throws
                    // midway, no partial list is returned and the statement is still closed.
                    return _result_1
                } finally {
                    stmt_3.close()
                }
            }
            // This branch behaves like branch 0: numeric arguments, with column 0 of each row
            // collected as a Long.
            4 -> {
                val stmt_4 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_4.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_2 = mutableListOf<Long>()
                    while (stmt_4.step()) {
                        val _item_3: Long = stmt_4.getLong(0)
                        _result_2.add(_item_3)
                    }
                    return _result_2
                } finally {
                    stmt_4.close()
                }
            }
            // This branch behaves like branch 1: numeric arguments, one step whose result is
            // ignored, then Unit.
            5 -> {
                val stmt_5 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_5.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    stmt_5.step()
                } finally {
                    stmt_5.close()
                }
            }
            // This branch behaves like branch 0: numeric arguments, with column 0 of each row
            // collected into a List<Long>.
            6 -> {
                val stmt_6 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_6.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_3 = mutableListOf<Long>()
                    while (stmt_6.step()) {
                        val _item_4: Long = stmt_6.getLong(0)
                        _result_3.add(_item_4)
                    }
                    return _result_3
                } finally {
                    stmt_6.close()
                }
            }
            // This branch behaves like branch 0, returning column 0 of every row as a Long.
            7 -> {
                val stmt_7 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_7.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_4 = mutableListOf<Long>()
                    while (stmt_7.step()) {
                        val _item_5: Long = stmt_7.getLong(0)
                        _result_4.add(_item_5)
                    }
                    return _result_4
                } finally {
                    stmt_7.close()
                }
            }
            // This branch behaves like branch 0, returning column 0 of every row as a Long.
            8 -> {
                val stmt_8 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_8.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_5 = mutableListOf<Long>()
                    while (stmt_8.step()) {
                        val _item_6: Long = stmt_8.getLong(0)
                        _result_5.add(_item_6)
                    }
                    return _result_5
                } finally {
                    stmt_8.close()
                }
            }
            // This branch behaves like branch 1: numeric binding, one step, no rows read, then
            // Unit.
            9 -> {
                val stmt_9 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_9.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    stmt_9.step()
                } finally {
                    stmt_9.close()
                }
            }
            // This branch behaves like branch 0, returning column 0 of every row as a Long.
            10 -> {
                val stmt_10 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_10.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_6 = mutableListOf<Long>()
                    while (stmt_10.step()) {
                        val _item_7: Long = stmt_10.getLong(0)
                        _result_6.add(_item_7)
                    }
                    return _result_6
                } finally {
                    stmt_10.close()
                }
            }
            // Numeric arguments are bound, but the result is text. Column 0 of each row is
            // collected into a List<String>, empty when no row matches.
            11 -> {
                val stmt_11 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_11.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_7 = mutableListOf<String>()
                    while (stmt_11.step()) {
                        val _item_8: String
                        // The value is read with getText into a non-null String, with no isNull
                        // check before the read.
                        _item_8 = stmt_11.getText(0)
                        _result_7.add(_item_8)
                    }
                    return _result_7
                } finally {
                    stmt_11.close()
                }
            }
            // This branch repeats the MessageEntity mapping of branch 3 with its own column
            // lookups and temporaries. The same 28 column names, null handling and converters
            // apply, so a change to one mapping must be made to both.
            12 -> {
                val stmt_12 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_12.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    // As in branch 3, every name must be present in the result columns or the
                    // lookup throws before any row is read.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(stmt_12, "id")
                    val _columnIndexOfThreadId_1: Int = getColumnIndexOrThrow(stmt_12, "threadId")
                    val _columnIndexOfSender_1: Int = getColumnIndexOrThrow(stmt_12, "sender")
                    val _columnIndexOfNormalizedSender_1: Int = getColumnIndexOrThrow(stmt_12, "normalizedSender")
                    val _columnIndexOfBody_1: Int = getColumnIndexOrThrow(stmt_12, "body")
                    val _columnIndexOfTimestamp_1: Int = getColumnIndexOrThrow(stmt_12, "timestamp")
                    val _columnIndexOfIsRead_1: Int = getColumnIndexOrThrow(stmt_12, "isRead")
                    val _columnIndexOfIsArchived_1: Int = getColumnIndexOrThrow(stmt_12, "isArchived")
                    val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(stmt_12, "category")
                    val _columnIndexOfSubCategory_1: Int = getColumnIndexOrThrow(stmt_12, "subCategory")
                    val _columnIndexOfExtractedOtp_1: Int = getColumnIndexOrThrow(stmt_12, "extractedOtp")
                    val _columnIndexOfExtractedDataJson_1: Int = getColumnIndexOrThrow(stmt_12, "extractedDataJson")
                    val _columnIndexOfIsBlockedSender_1: Int = getColumnIndexOrThrow(stmt_12, "isBlockedSender")
                    val _columnIndexOfSystemSmsId_1: Int = getColumnIndexOrThrow(stmt_12, "systemSmsId")
                    val _columnIndexOfIsOutgoing_1: Int = getColumnIndexOrThrow(stmt_12, "isOutgoing")
                    val _columnIndexOfDeliveryStatus_1: Int = getColumnIndexOrThrow(stmt_12, "deliveryStatus")
                    val _columnIndexOfPartCount_1: Int = getColumnIndexOrThrow(stmt_12, "partCount")
                    val _columnIndexOfDeliveredParts_1: Int = getColumnIndexOrThrow(stmt_12, "deliveredParts")
                    val _columnIndexOfDeletedAt_1: Int = getColumnIndexOrThrow(stmt_12, "deletedAt")
                    val _columnIndexOfProviderDeletePending_1: Int = getColumnIndexOrThrow(stmt_12, "providerDeletePending")
                    val _columnIndexOfSubscriptionId_1: Int = getColumnIndexOrThrow(stmt_12, "subscriptionId")
                    val _columnIndexOfScheduledAt_1: Int = getColumnIndexOrThrow(stmt_12, "scheduledAt")
                    val _columnIndexOfMmsStatus_1: Int = getColumnIndexOrThrow(stmt_12, "mmsStatus")
                    val _columnIndexOfMmsTransactionId_1: Int = getColumnIndexOrThrow(stmt_12, "mmsTransactionId")
                    val _columnIndexOfMmsContentLocation_1: Int = getColumnIndexOrThrow(stmt_12, "mmsContentLocation")
                    val _columnIndexOfMmsRecipients_1: Int = getColumnIndexOrThrow(stmt_12, "mmsRecipients")
                    val _columnIndexOfAttachmentKinds_1: Int = getColumnIndexOrThrow(stmt_12, "attachmentKinds")
                    val _columnIndexOfSendFailureReason_1: Int = getColumnIndexOrThrow(stmt_12, "sendFailureReason")
                    val _result_8 = mutableListOf<MessageEntity>()
                    while (stmt_12.step()) {
                        val _item_9: MessageEntity
                        val _tmpId_1: Long
                        _tmpId_1 = stmt_12.getLong(_columnIndexOfId_1)
                        val _tmpThreadId_1: Long
                        _tmpThreadId_1 = stmt_12.getLong(_columnIndexOfThreadId_1)
                        val _tmpSender_1: String
                        _tmpSender_1 = stmt_12.getText(_columnIndexOfSender_1)
                        val _tmpNormalizedSender_1: String
                        _tmpNormalizedSender_1 = stmt_12.getText(_columnIndexOfNormalizedSender_1)
                        val _tmpBody_1: String
                        _tmpBody_1 = stmt_12.getText(_columnIndexOfBody_1)
                        val _tmpTimestamp_1: Long
                        _tmpTimestamp_1 = stmt_12.getLong(_columnIndexOfTimestamp_1)
                        val _tmpIsRead_1: Boolean
                        val _tmp_9: Int
                        // The same nonzero-is-true rule as in branch 3 applies to each Boolean
                        // column of this mapping.
                        _tmp_9 = stmt_12.getLong(_columnIndexOfIsRead_1).toInt()
                        _tmpIsRead_1 = _tmp_9 != 0
                        val _tmpIsArchived_1: Boolean
                        val _tmp_10: Int
                        _tmp_10 = stmt_12.getLong(_columnIndexOfIsArchived_1).toInt()
                        _tmpIsArchived_1 = _tmp_10 != 0
                        val _tmpCategory_1: Category
                        val _tmp_11: String
                        _tmp_11 = stmt_12.getText(_columnIndexOfCategory_1)
                        _tmpCategory_1 = Path.Companion.toCategory(_tmp_11)
                        val _tmpSubCategory_1: SubCategory?
                        val _tmp_12: String?
                        if (stmt_12.isNull(_columnIndexOfSubCategory_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = stmt_12.getText(_columnIndexOfSubCategory_1)
                        }
                        _tmpSubCategory_1 = Path.Companion.toSubCategory(_tmp_12)
                        val _tmpExtractedOtp_1: String?
                        if (stmt_12.isNull(_columnIndexOfExtractedOtp_1)) {
                            _tmpExtractedOtp_1 = null
                        } else {
                            _tmpExtractedOtp_1 = stmt_12.getText(_columnIndexOfExtractedOtp_1)
                        }
                        val _tmpExtractedDataJson_1: String?
                        if (stmt_12.isNull(_columnIndexOfExtractedDataJson_1)) {
                            _tmpExtractedDataJson_1 = null
                        } else {
                            _tmpExtractedDataJson_1 = stmt_12.getText(_columnIndexOfExtractedDataJson_1)
                        }
                        val _tmpIsBlockedSender_1: Boolean
                        val _tmp_13: Int
                        _tmp_13 = stmt_12.getLong(_columnIndexOfIsBlockedSender_1).toInt()
                        _tmpIsBlockedSender_1 = _tmp_13 != 0
                        val _tmpSystemSmsId_1: Long?
                        if (stmt_12.isNull(_columnIndexOfSystemSmsId_1)) {
                            _tmpSystemSmsId_1 = null
                        } else {
                            _tmpSystemSmsId_1 = stmt_12.getLong(_columnIndexOfSystemSmsId_1)
                        }
                        val _tmpIsOutgoing_1: Boolean
                        val _tmp_14: Int
                        _tmp_14 = stmt_12.getLong(_columnIndexOfIsOutgoing_1).toInt()
                        _tmpIsOutgoing_1 = _tmp_14 != 0
                        val _tmpDeliveryStatus_1: DeliveryStatus?
                        val _tmp_15: String?
                        if (stmt_12.isNull(_columnIndexOfDeliveryStatus_1)) {
                            _tmp_15 = null
                        } else {
                            _tmp_15 = stmt_12.getText(_columnIndexOfDeliveryStatus_1)
                        }
                        // deliveryStatus text, or null when the column is NULL, goes through the
                        // same converter as in branch 3.
                        _tmpDeliveryStatus_1 = Path.Companion.toDeliveryStatus(_tmp_15)
                        val _tmpPartCount_1: Int
                        _tmpPartCount_1 = stmt_12.getLong(_columnIndexOfPartCount_1).toInt()
                        val _tmpDeliveredParts_1: Int
                        _tmpDeliveredParts_1 = stmt_12.getLong(_columnIndexOfDeliveredParts_1).toInt()
                        val _tmpDeletedAt_1: Long?
                        if (stmt_12.isNull(_columnIndexOfDeletedAt_1)) {
                            _tmpDeletedAt_1 = null
                        } else {
                            _tmpDeletedAt_1 = stmt_12.getLong(_columnIndexOfDeletedAt_1)
                        }
                        val _tmpProviderDeletePending_1: Boolean
                        val _tmp_16: Int
                        _tmp_16 = stmt_12.getLong(_columnIndexOfProviderDeletePending_1).toInt()
                        _tmpProviderDeletePending_1 = _tmp_16 != 0
                        val _tmpSubscriptionId_1: Int?
                        if (stmt_12.isNull(_columnIndexOfSubscriptionId_1)) {
                            _tmpSubscriptionId_1 = null
                        } else {
                            // subscriptionId is narrowed with toInt only when the column is not
                            // NULL, exactly as in branch 3.
                            _tmpSubscriptionId_1 = stmt_12.getLong(_columnIndexOfSubscriptionId_1).toInt()
                        }
                        val _tmpScheduledAt_1: Long?
                        if (stmt_12.isNull(_columnIndexOfScheduledAt_1)) {
                            _tmpScheduledAt_1 = null
                        } else {
                            _tmpScheduledAt_1 = stmt_12.getLong(_columnIndexOfScheduledAt_1)
                        }
                        val _tmpMmsStatus_1: MmsStatus?
                        val _tmp_17: String?
                        if (stmt_12.isNull(_columnIndexOfMmsStatus_1)) {
                            _tmp_17 = null
                        } else {
                            _tmp_17 = stmt_12.getText(_columnIndexOfMmsStatus_1)
                        }
                        _tmpMmsStatus_1 = Path.Companion.toMmsStatus(_tmp_17)
                        val _tmpMmsTransactionId_1: String?
                        if (stmt_12.isNull(_columnIndexOfMmsTransactionId_1)) {
                            _tmpMmsTransactionId_1 = null
                        } else {
                            _tmpMmsTransactionId_1 = stmt_12.getText(_columnIndexOfMmsTransactionId_1)
                        }
                        val _tmpMmsContentLocation_1: String?
                        if (stmt_12.isNull(_columnIndexOfMmsContentLocation_1)) {
                            _tmpMmsContentLocation_1 = null
                        } else {
                            _tmpMmsContentLocation_1 = stmt_12.getText(_columnIndexOfMmsContentLocation_1)
                        }
                        val _tmpMmsRecipients_1: String?
                        if (stmt_12.isNull(_columnIndexOfMmsRecipients_1)) {
                            _tmpMmsRecipients_1 = null
                        } else {
                            _tmpMmsRecipients_1 = stmt_12.getText(_columnIndexOfMmsRecipients_1)
                        }
                        val _tmpAttachmentKinds_1: String?
                        if (stmt_12.isNull(_columnIndexOfAttachmentKinds_1)) {
                            _tmpAttachmentKinds_1 = null
                        } else {
                            _tmpAttachmentKinds_1 = stmt_12.getText(_columnIndexOfAttachmentKinds_1)
                        }
                        val _tmpSendFailureReason_1: String?
                        if (stmt_12.isNull(_columnIndexOfSendFailureReason_1)) {
                            _tmpSendFailureReason_1 = null
                        } else {
                            _tmpSendFailureReason_1 = stmt_12.getText(_columnIndexOfSendFailureReason_1)
                        }
                        // The positional argument order must match branch 3 and the MessageEntity
                        // constructor.
                        _item_9 = MessageEntity(_tmpId_1,_tmpThreadId_1,_tmpSender_1,_tmpNormalizedSender_1,_tmpBody_1,_tmpTimestamp_1,_tmpIsRead_1,_tmpIsArchived_1,_tmpCategory_1,_tmpSubCategory_1,_tmpExtractedOtp_1,_tmpExtractedDataJson_1,_tmpIsBlockedSender_1,_tmpSystemSmsId_1,_tmpIsOutgoing_1,_tmpDeliveryStatus_1,_tmpPartCount_1,_tmpDeliveredParts_1,_tmpDeletedAt_1,_tmpProviderDeletePending_1,_tmpSubscriptionId_1,_tmpScheduledAt_1,_tmpMmsStatus_1,_tmpMmsTransactionId_1,_tmpMmsContentLocation_1,_tmpMmsRecipients_1,_tmpAttachmentKinds_1,_tmpSendFailureReason_1)
                        _result_8.add(_item_9)
                    }
                    return _result_8
                } finally {
                    stmt_12.close()
                }
            }
            // This branch behaves like branch 0, returning column 0 of every row as a Long.
            13 -> {
                val stmt_13 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_13.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_9 = mutableListOf<Long>()
                    while (stmt_13.step()) {
                        val _item_10: Long = stmt_13.getLong(0)
                        _result_9.add(_item_10)
                    }
                    return _result_9
                } finally {
                    stmt_13.close()
                }
            }
            // This branch behaves like branch 0, returning column 0 of every row as a Long.
            14 -> {
                val stmt_14 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_14.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_10 = mutableListOf<Long>()
                    while (stmt_14.step()) {
                        val _item_11: Long = stmt_14.getLong(0)
                        _result_10.add(_item_11)
                    }
                    return _result_10
                } finally {
                    stmt_14.close()
                }
            }
            // Returns a single Int taken from column 0 of the first row only; any later rows are
            // never stepped.
            15 -> {
                val stmt_15 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_15.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_11: Int
                    // A row holding 5 gives 5. No row at all gives 0, so a caller cannot tell an
                    // empty result from a stored 0.
                    if (stmt_15.step()) {
                        val _tmp_18: Long
                        _tmp_18 = stmt_15.getLong(0)
                        // A Long outside the Int range keeps only its low 32 bits after toInt.
                        _result_11 = _tmp_18.toInt()
                    } else {
                        _result_11 = 0
                    }
                    return _result_11
                } finally {
                    stmt_15.close()
                }
            }
            // This branch behaves like branch 11: numeric arguments, with column 0 of each row
            // collected as a String.
            16 -> {
                val stmt_16 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_16.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    val _result_12 = mutableListOf<String>()
                    while (stmt_16.step()) {
                        val _item_12: String
                        _item_12 = stmt_16.getText(0)
                        _result_12.add(_item_12)
                    }
                    return _result_12
                } finally {
                    stmt_16.close()
                }
            }
            // This branch behaves like branch 1: numeric binding, one step whose result is
            // ignored, then Unit.
            17 -> {
                val stmt_17 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_17.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    stmt_17.step()
                } finally {
                    stmt_17.close()
                }
            }
            // Unlike branches 0 through 17, this branch binds every argument as text. It then
            // steps once and returns Unit.
            18 -> {
                val stmt_18 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        // Each argument must be a String. A Number or a null fails the cast, and
                        // the finally block still closes the statement.
                        stmt_18.bindText(_argIndex, (_item as String))
                        _argIndex++
                    }
                    stmt_18.step()
                } finally {
                    stmt_18.close()
                }
            }
            else -> {
                // Handles every id not listed above. It binds the arguments as text and returns an
                // Int from the first row.
                val stmt_19 = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    for (_item in args) {
                        stmt_19.bindText(_argIndex, (_item as String))
                        _argIndex++
                    }
                    val _result_13: Int
                    // As in branch 15, only the first row is read, column 0 is narrowed with
                    // toInt, and an empty result gives 0.
                    if (stmt_19.step()) {
                        val _tmp_19: Long
                        _tmp_19 = stmt_19.getLong(0)
                        _result_13 = _tmp_19.toInt()
                    } else {
                        _result_13 = 0
                    }
                    return _result_13
                } finally {
                    stmt_19.close()
                }
            }
        }
        // Only branches 1, 2, 5, 9, 17 and 18 reach this line; every other branch returns from
        // inside its own try block.
        return Unit
    }
}
