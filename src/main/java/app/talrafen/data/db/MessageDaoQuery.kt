/*
 * Runs one of five fixed SQL statements against the messages table on a connection the caller
 * supplies, choosing the statement by the kind given at construction and binding the single Long
 * value as a key or a time cutoff. Two kinds read at most one row and map it to a MessageEntity or
 * null, one reads every matching row into a list, and two change a row's deliveryStatus and yield
 * Unit. Each branch prepares its own statement, binds parameters by 1-based index, finds columns
 * by name and closes the statement in a finally block, whether it returns or throws. Category,
 * SubCategory, DeliveryStatus and MmsStatus values pass through the dao's __converters in both
 * directions.
 */
package app.talrafen.data.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.talrafen.domain.model.Category
import app.talrafen.domain.model.SubCategory

// Statement bodies for MessageDao_Impl, selected by kind:
// 0 = message by id, 1 = message by systemSmsId, 2 = mark a sending message as sent,
// 3 = mark a message as failed, else = OTP messages older than the given timestamp that are not deleted.
internal class MessageDaoQuery(
  private val value: Long,
  private val `dao`: MessageDao_Impl,
  private val kind: Int,
) : Function1<SQLiteConnection, Any?> {

  /**
   * Takes the dao first and the value second, then only reorders them into the primary
   * constructor. A Long and a MessageEntity_Impl can't stand in for each other, so a call with
   * either argument order resolves to exactly one constructor, and kind comes last in both.
   */
  constructor(`dao`: MessageDao_Impl, value: Long, kind: Int) : this(value, `dao`, kind)

  /**
   * Returns Any? because the branches give different types: MessageEntity? for kinds 0 and 1, Unit
   * for 2 and 3, and MutableList<MessageEntity> for any other kind, so the caller must cast to the
   * type its kind produces. A kind outside 0..3, such as 4 or -1, runs the list query instead of
   * failing. The connection is used as given, and no transaction is opened here.
   */
  public override fun invoke(_connection: SQLiteConnection): Any? = when (this@MessageDaoQuery.kind)
      {
    0 -> {
      // The statement is prepared before the try, so a failure inside prepare leaves nothing to
      // close. Once it is prepared, the finally below closes it on every path.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM messages WHERE id = ?")
      try {
        var _argIndex: Int = 1
        // Parameter indexes start at 1 and match the single ? in the SQL. Here value is the row id
        // to look up.
        _stmt.bindLong(_argIndex, value)
        // Columns are found by name rather than by position, so the order in which SELECT *
        // returns them does not matter. If a column is missing from the result, this throws before
        // any row is read, and the finally still closes the statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(_stmt, "normalizedSender")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(_stmt, "subCategory")
        val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(_stmt, "extractedOtp")
        val _columnIndexOfExtractedDataJson: Int = getColumnIndexOrThrow(_stmt, "extractedDataJson")
        val _columnIndexOfIsBlockedSender: Int = getColumnIndexOrThrow(_stmt, "isBlockedSender")
        val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(_stmt, "systemSmsId")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(_stmt, "deliveryStatus")
        val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(_stmt, "partCount")
        val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(_stmt, "deliveredParts")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfProviderDeletePending: Int = getColumnIndexOrThrow(_stmt, "providerDeletePending")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduledAt")
        val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(_stmt, "mmsStatus")
        val _columnIndexOfMmsTransactionId: Int = getColumnIndexOrThrow(_stmt, "mmsTransactionId")
        val _columnIndexOfMmsContentLocation: Int = getColumnIndexOrThrow(_stmt, "mmsContentLocation")
        val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(_stmt, "mmsRecipients")
        val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(_stmt, "attachmentKinds")
        val _columnIndexOfSendFailureReason: Int = getColumnIndexOrThrow(_stmt, "sendFailureReason")
        // Stays null when step() finds no row, which is how a missing id reaches the caller.
        val _result: MessageEntity?
        if (_stmt.step()) {
          // step() is called once, so only the first row is mapped, and any further row is left
          // unread when the statement closes.
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpThreadId: Long
          _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpNormalizedSender: String
          _tmpNormalizedSender = _stmt.getText(_columnIndexOfNormalizedSender)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp: Int
          // Flags are stored as integers, read as Long, narrowed to Int and treated as true when
          // nonzero: 1 gives true and 0 gives false. Narrowing keeps only the low 32 bits, so a
          // stored 4294967296 becomes 0 and reads as false.
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpCategory: Category
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCategory)
          // category is read with no isNull check, so the row must hold text there. The converter
          // turns that text into the non-null Category the entity needs.
          _tmpCategory = `dao`.__converters.toCategory(_tmp_2)
          // Nullable columns are tested with isNull first, so a SQL NULL becomes Kotlin null
          // instead of being read as text. The converter then receives either the text or null and
          // decides the SubCategory for both cases.
          val _tmpSubCategory: SubCategory?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfSubCategory)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSubCategory)
          }
          _tmpSubCategory = `dao`.__converters.toSubCategory(_tmp_3)
          // extractedOtp and extractedDataJson are kept as raw strings, and the JSON text is not
          // parsed here.
          val _tmpExtractedOtp: String?
          if (_stmt.isNull(_columnIndexOfExtractedOtp)) {
            _tmpExtractedOtp = null
          } else {
            _tmpExtractedOtp = _stmt.getText(_columnIndexOfExtractedOtp)
          }
          val _tmpExtractedDataJson: String?
          if (_stmt.isNull(_columnIndexOfExtractedDataJson)) {
            _tmpExtractedDataJson = null
          } else {
            _tmpExtractedDataJson = _stmt.getText(_columnIndexOfExtractedDataJson)
          }
          val _tmpIsBlockedSender: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsBlockedSender).toInt()
          _tmpIsBlockedSender = _tmp_4 != 0
          // A row with no system SMS id yields null here. Kind 1 compares this column with a bound
          // non-null value, and in SQL that comparison is never true for NULL, so kind 1 can never
          // return such a row.
          val _tmpSystemSmsId: Long?
          if (_stmt.isNull(_columnIndexOfSystemSmsId)) {
            _tmpSystemSmsId = null
          } else {
            _tmpSystemSmsId = _stmt.getLong(_columnIndexOfSystemSmsId)
          }
          val _tmpIsOutgoing: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_5 != 0
          // Delivery status is nullable in the column and in the entity, and the converter maps
          // both text and null.
          val _tmpDeliveryStatus: DeliveryStatus?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfDeliveryStatus)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfDeliveryStatus)
          }
          _tmpDeliveryStatus = `dao`.__converters.toDeliveryStatus(_tmp_6)
          // partCount and deliveredParts are read as non-null integers and narrowed from Long to
          // Int without a range check.
          val _tmpPartCount: Int
          _tmpPartCount = _stmt.getLong(_columnIndexOfPartCount).toInt()
          val _tmpDeliveredParts: Int
          _tmpDeliveredParts = _stmt.getLong(_columnIndexOfDeliveredParts).toInt()
          // A null deletedAt marks a row that has not been deleted. The list query in the last
          // branch selects on that same condition.
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpProviderDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfProviderDeletePending).toInt()
          _tmpProviderDeletePending = _tmp_7 != 0
          // subscriptionId is narrowed to Int only when the column holds a value, so NULL stays
          // null and does not become 0.
          val _tmpSubscriptionId: Int?
          if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
            _tmpSubscriptionId = null
          } else {
            _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          }
          val _tmpScheduledAt: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmpScheduledAt = null
          } else {
            _tmpScheduledAt = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          // MMS status goes through the same null-aware converter path as delivery status.
          val _tmpMmsStatus: MmsStatus?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfMmsStatus)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMmsStatus)
          }
          _tmpMmsStatus = `dao`.__converters.toMmsStatus(_tmp_8)
          val _tmpMmsTransactionId: String?
          if (_stmt.isNull(_columnIndexOfMmsTransactionId)) {
            _tmpMmsTransactionId = null
          } else {
            _tmpMmsTransactionId = _stmt.getText(_columnIndexOfMmsTransactionId)
          }
          val _tmpMmsContentLocation: String?
          if (_stmt.isNull(_columnIndexOfMmsContentLocation)) {
            _tmpMmsContentLocation = null
          } else {
            _tmpMmsContentLocation = _stmt.getText(_columnIndexOfMmsContentLocation)
          }
          // mmsRecipients and attachmentKinds come back as single strings and are not split here.
          val _tmpMmsRecipients: String?
          if (_stmt.isNull(_columnIndexOfMmsRecipients)) {
            _tmpMmsRecipients = null
          } else {
            _tmpMmsRecipients = _stmt.getText(_columnIndexOfMmsRecipients)
          }
          val _tmpAttachmentKinds: String?
          if (_stmt.isNull(_columnIndexOfAttachmentKinds)) {
            _tmpAttachmentKinds = null
          } else {
            _tmpAttachmentKinds = _stmt.getText(_columnIndexOfAttachmentKinds)
          }
          val _tmpSendFailureReason: String?
          if (_stmt.isNull(_columnIndexOfSendFailureReason)) {
            _tmpSendFailureReason = null
          } else {
            _tmpSendFailureReason = _stmt.getText(_columnIndexOfSendFailureReason)
          }
          // Arguments are passed by position, so their order must match MessageEntity's
          // constructor parameters exactly. Neighbouring arguments of the same type, such as id
          // and threadId or partCount and deliveredParts, would still compile if swapped, but the
          // values would land in the wrong fields.
          _result = MessageEntity(_tmpId,_tmpThreadId,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason)
        } else {
          _result = null
        }
        // The value of the try is the result. The finally still runs and closes the statement
        // before the value leaves invoke.
        _result
      } finally {
        // Closing releases the prepared statement whether mapping succeeded, found no row or
        // threw.
        _stmt.close()
      }
    }
    1 -> {
      // LIMIT 1 caps the read at one row. There is no ORDER BY, so when several messages share a
      // systemSmsId, SQLite decides which one comes back.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM messages WHERE systemSmsId = ? LIMIT 1")
      try {
        var _argIndex: Int = 1
        // Here value is the systemSmsId, not the row id. Only the meaning of the bound Long
        // differs between kinds 0 and 1.
        _stmt.bindLong(_argIndex, value)
        // Same column lookup and row mapping as kind 0. Each reading branch repeats the mapping,
        // so a change to the messages columns or to MessageEntity must be made in all three.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(_stmt, "normalizedSender")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(_stmt, "subCategory")
        val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(_stmt, "extractedOtp")
        val _columnIndexOfExtractedDataJson: Int = getColumnIndexOrThrow(_stmt, "extractedDataJson")
        val _columnIndexOfIsBlockedSender: Int = getColumnIndexOrThrow(_stmt, "isBlockedSender")
        val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(_stmt, "systemSmsId")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(_stmt, "deliveryStatus")
        val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(_stmt, "partCount")
        val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(_stmt, "deliveredParts")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfProviderDeletePending: Int = getColumnIndexOrThrow(_stmt, "providerDeletePending")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduledAt")
        val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(_stmt, "mmsStatus")
        val _columnIndexOfMmsTransactionId: Int = getColumnIndexOrThrow(_stmt, "mmsTransactionId")
        val _columnIndexOfMmsContentLocation: Int = getColumnIndexOrThrow(_stmt, "mmsContentLocation")
        val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(_stmt, "mmsRecipients")
        val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(_stmt, "attachmentKinds")
        val _columnIndexOfSendFailureReason: Int = getColumnIndexOrThrow(_stmt, "sendFailureReason")
        // Null when no message has the given systemSmsId.
        val _result: MessageEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpThreadId: Long
          _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpNormalizedSender: String
          _tmpNormalizedSender = _stmt.getText(_columnIndexOfNormalizedSender)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpIsArchived: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_1 != 0
          val _tmpCategory: Category
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfCategory)
          _tmpCategory = `dao`.__converters.toCategory(_tmp_2)
          val _tmpSubCategory: SubCategory?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfSubCategory)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSubCategory)
          }
          _tmpSubCategory = `dao`.__converters.toSubCategory(_tmp_3)
          val _tmpExtractedOtp: String?
          if (_stmt.isNull(_columnIndexOfExtractedOtp)) {
            _tmpExtractedOtp = null
          } else {
            _tmpExtractedOtp = _stmt.getText(_columnIndexOfExtractedOtp)
          }
          val _tmpExtractedDataJson: String?
          if (_stmt.isNull(_columnIndexOfExtractedDataJson)) {
            _tmpExtractedDataJson = null
          } else {
            _tmpExtractedDataJson = _stmt.getText(_columnIndexOfExtractedDataJson)
          }
          val _tmpIsBlockedSender: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsBlockedSender).toInt()
          _tmpIsBlockedSender = _tmp_4 != 0
          val _tmpSystemSmsId: Long?
          if (_stmt.isNull(_columnIndexOfSystemSmsId)) {
            _tmpSystemSmsId = null
          } else {
            _tmpSystemSmsId = _stmt.getLong(_columnIndexOfSystemSmsId)
          }
          val _tmpIsOutgoing: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_5 != 0
          val _tmpDeliveryStatus: DeliveryStatus?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfDeliveryStatus)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfDeliveryStatus)
          }
          _tmpDeliveryStatus = `dao`.__converters.toDeliveryStatus(_tmp_6)
          val _tmpPartCount: Int
          _tmpPartCount = _stmt.getLong(_columnIndexOfPartCount).toInt()
          val _tmpDeliveredParts: Int
          _tmpDeliveredParts = _stmt.getLong(_columnIndexOfDeliveredParts).toInt()
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpProviderDeletePending: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfProviderDeletePending).toInt()
          _tmpProviderDeletePending = _tmp_7 != 0
          val _tmpSubscriptionId: Int?
          if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
            _tmpSubscriptionId = null
          } else {
            _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          }
          val _tmpScheduledAt: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmpScheduledAt = null
          } else {
            _tmpScheduledAt = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          val _tmpMmsStatus: MmsStatus?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfMmsStatus)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMmsStatus)
          }
          // Same MmsStatus conversion as kind 0, applied to the row found by systemSmsId.
          _tmpMmsStatus = `dao`.__converters.toMmsStatus(_tmp_8)
          val _tmpMmsTransactionId: String?
          if (_stmt.isNull(_columnIndexOfMmsTransactionId)) {
            _tmpMmsTransactionId = null
          } else {
            _tmpMmsTransactionId = _stmt.getText(_columnIndexOfMmsTransactionId)
          }
          val _tmpMmsContentLocation: String?
          if (_stmt.isNull(_columnIndexOfMmsContentLocation)) {
            _tmpMmsContentLocation = null
          } else {
            _tmpMmsContentLocation = _stmt.getText(_columnIndexOfMmsContentLocation)
          }
          val _tmpMmsRecipients: String?
          if (_stmt.isNull(_columnIndexOfMmsRecipients)) {
            _tmpMmsRecipients = null
          } else {
            _tmpMmsRecipients = _stmt.getText(_columnIndexOfMmsRecipients)
          }
          val _tmpAttachmentKinds: String?
          if (_stmt.isNull(_columnIndexOfAttachmentKinds)) {
            _tmpAttachmentKinds = null
          } else {
            _tmpAttachmentKinds = _stmt.getText(_columnIndexOfAttachmentKinds)
          }
          val _tmpSendFailureReason: String?
          if (_stmt.isNull(_columnIndexOfSendFailureReason)) {
            _tmpSendFailureReason = null
          } else {
            _tmpSendFailureReason = _stmt.getText(_columnIndexOfSendFailureReason)
          }
          _result = MessageEntity(_tmpId,_tmpThreadId,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason)
        } else {
          _result = null
        }
        // The single entity or null is returned from the try, and the statement is closed
        // afterward.
        _result
      } finally {
        _stmt.close()
      }
    }
    2 -> {
      // The update is conditional. The new status is SENT, but the row changes only while its
      // current status is SENDING, so a message that has already moved on, for example to FAILED,
      // keeps its status.
      val _argStatus: DeliveryStatus = DeliveryStatus.SENT
      val _argFrom: DeliveryStatus = DeliveryStatus.SENDING
      // Placeholders are bound in order: 1 is the new status, 2 is the row id from value, and 3 is
      // the status the row must currently hold.
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE messages SET deliveryStatus = ? WHERE id = ? AND deliveryStatus = ?")
      try {
        var _argIndex: Int = 1
        val _tmp: String?
        _tmp = `dao`.__converters.fromDeliveryStatus(_argStatus)
        // If the converter returns null, SQL NULL is bound, so the SET would clear the column
        // instead of writing text.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        // value is the row id here, bound after the new status because index 2 is the id
        // placeholder.
        _stmt.bindLong(_argIndex, value)
        _argIndex = 3
        val _tmp_1: String?
        _tmp_1 = `dao`.__converters.fromDeliveryStatus(_argFrom)
        // Index 3 feeds the WHERE comparison. If NULL were bound here, deliveryStatus = NULL would
        // never be true in SQL, and no row would change.
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp_1)
        }
        // step() runs the update once. Its return value is ignored, so the caller is not told
        // whether a row matched, for example when the id is absent or the status was not SENDING.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      // Unit is the branch value, so invoke gives the same result for both update kinds.
      Unit
    }
    3 -> {
      // Unlike kind 2, this update does not check the current status. Any row with the id becomes
      // FAILED, even one already SENT.
      val _argStatus: DeliveryStatus = DeliveryStatus.FAILED
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE messages SET deliveryStatus = ? WHERE id = ?")
      try {
        var _argIndex: Int = 1
        val _tmp: String?
        _tmp = `dao`.__converters.fromDeliveryStatus(_argStatus)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        // Only two placeholders here, so the id goes at index 2 and nothing is bound at 3.
        _argIndex = 2
        _stmt.bindLong(_argIndex, value)
        // Runs the update. An id with no row changes nothing and raises no error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    else -> {
      // Selects rows whose category column equals the bound text, whose timestamp is strictly
      // before value, and whose deletedAt is NULL, so deleted rows are left out.
      val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM messages WHERE category = ? AND timestamp < ? AND deletedAt IS NULL")
      try {
        var _argIndex: Int = 1
        // The category is bound as the literal text "OTP", not passed through the converters. It
        // matches only rows whose stored category text is exactly that string, case included.
        _stmt.bindText(_argIndex, "OTP")
        _argIndex = 2
        // The cutoff is exclusive. With value 1000, a message at timestamp 999 is returned and one
        // at 1000 is not.
        _stmt.bindLong(_argIndex, value)
        // Same name-based column lookup as the single-row branches, done once before the loop and
        // reused for every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
        val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
        val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(_stmt, "normalizedSender")
        val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt, "isArchived")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(_stmt, "subCategory")
        val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(_stmt, "extractedOtp")
        val _columnIndexOfExtractedDataJson: Int = getColumnIndexOrThrow(_stmt, "extractedDataJson")
        val _columnIndexOfIsBlockedSender: Int = getColumnIndexOrThrow(_stmt, "isBlockedSender")
        val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(_stmt, "systemSmsId")
        val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt, "isOutgoing")
        val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(_stmt, "deliveryStatus")
        val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(_stmt, "partCount")
        val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(_stmt, "deliveredParts")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfProviderDeletePending: Int = getColumnIndexOrThrow(_stmt, "providerDeletePending")
        val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt, "subscriptionId")
        val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt, "scheduledAt")
        val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(_stmt, "mmsStatus")
        val _columnIndexOfMmsTransactionId: Int = getColumnIndexOrThrow(_stmt, "mmsTransactionId")
        val _columnIndexOfMmsContentLocation: Int = getColumnIndexOrThrow(_stmt, "mmsContentLocation")
        val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(_stmt, "mmsRecipients")
        val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(_stmt, "attachmentKinds")
        val _columnIndexOfSendFailureReason: Int = getColumnIndexOrThrow(_stmt, "sendFailureReason")
        // Starts empty, so a query with no matches returns an empty list, not null.
        val _result: MutableList<MessageEntity> = mutableListOf()
        // Each pass maps the current row to one MessageEntity. step() returns false after the last
        // row, which ends the loop.
        while (_stmt.step()) {
          val _item: MessageEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpThreadId: Long
          _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId)
          val _tmpSender: String
          _tmpSender = _stmt.getText(_columnIndexOfSender)
          val _tmpNormalizedSender: String
          _tmpNormalizedSender = _stmt.getText(_columnIndexOfNormalizedSender)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRead: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp_1 != 0
          val _tmpIsArchived: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsArchived).toInt()
          _tmpIsArchived = _tmp_2 != 0
          val _tmpCategory: Category
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfCategory)
          // The stored category is converted back through the converter even though the query
          // filtered on literal text, so the entity holds whatever Category that text maps to.
          _tmpCategory = `dao`.__converters.toCategory(_tmp_3)
          val _tmpSubCategory: SubCategory?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfSubCategory)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfSubCategory)
          }
          _tmpSubCategory = `dao`.__converters.toSubCategory(_tmp_4)
          val _tmpExtractedOtp: String?
          if (_stmt.isNull(_columnIndexOfExtractedOtp)) {
            _tmpExtractedOtp = null
          } else {
            _tmpExtractedOtp = _stmt.getText(_columnIndexOfExtractedOtp)
          }
          val _tmpExtractedDataJson: String?
          if (_stmt.isNull(_columnIndexOfExtractedDataJson)) {
            _tmpExtractedDataJson = null
          } else {
            _tmpExtractedDataJson = _stmt.getText(_columnIndexOfExtractedDataJson)
          }
          val _tmpIsBlockedSender: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfIsBlockedSender).toInt()
          _tmpIsBlockedSender = _tmp_5 != 0
          val _tmpSystemSmsId: Long?
          if (_stmt.isNull(_columnIndexOfSystemSmsId)) {
            _tmpSystemSmsId = null
          } else {
            _tmpSystemSmsId = _stmt.getLong(_columnIndexOfSystemSmsId)
          }
          val _tmpIsOutgoing: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsOutgoing).toInt()
          _tmpIsOutgoing = _tmp_6 != 0
          val _tmpDeliveryStatus: DeliveryStatus?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfDeliveryStatus)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfDeliveryStatus)
          }
          _tmpDeliveryStatus = `dao`.__converters.toDeliveryStatus(_tmp_7)
          val _tmpPartCount: Int
          _tmpPartCount = _stmt.getLong(_columnIndexOfPartCount).toInt()
          val _tmpDeliveredParts: Int
          _tmpDeliveredParts = _stmt.getLong(_columnIndexOfDeliveredParts).toInt()
          val _tmpDeletedAt: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmpDeletedAt = null
          } else {
            _tmpDeletedAt = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          val _tmpProviderDeletePending: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfProviderDeletePending).toInt()
          _tmpProviderDeletePending = _tmp_8 != 0
          val _tmpSubscriptionId: Int?
          if (_stmt.isNull(_columnIndexOfSubscriptionId)) {
            _tmpSubscriptionId = null
          } else {
            _tmpSubscriptionId = _stmt.getLong(_columnIndexOfSubscriptionId).toInt()
          }
          val _tmpScheduledAt: Long?
          if (_stmt.isNull(_columnIndexOfScheduledAt)) {
            _tmpScheduledAt = null
          } else {
            _tmpScheduledAt = _stmt.getLong(_columnIndexOfScheduledAt)
          }
          val _tmpMmsStatus: MmsStatus?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfMmsStatus)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMmsStatus)
          }
          _tmpMmsStatus = `dao`.__converters.toMmsStatus(_tmp_9)
          val _tmpMmsTransactionId: String?
          if (_stmt.isNull(_columnIndexOfMmsTransactionId)) {
            _tmpMmsTransactionId = null
          } else {
            _tmpMmsTransactionId = _stmt.getText(_columnIndexOfMmsTransactionId)
          }
          val _tmpMmsContentLocation: String?
          if (_stmt.isNull(_columnIndexOfMmsContentLocation)) {
            _tmpMmsContentLocation = null
          } else {
            _tmpMmsContentLocation = _stmt.getText(_columnIndexOfMmsContentLocation)
          }
          val _tmpMmsRecipients: String?
          if (_stmt.isNull(_columnIndexOfMmsRecipients)) {
            _tmpMmsRecipients = null
          } else {
            _tmpMmsRecipients = _stmt.getText(_columnIndexOfMmsRecipients)
          }
          val _tmpAttachmentKinds: String?
          if (_stmt.isNull(_columnIndexOfAttachmentKinds)) {
            _tmpAttachmentKinds = null
          } else {
            _tmpAttachmentKinds = _stmt.getText(_columnIndexOfAttachmentKinds)
          }
          val _tmpSendFailureReason: String?
          if (_stmt.isNull(_columnIndexOfSendFailureReason)) {
            _tmpSendFailureReason = null
          } else {
            _tmpSendFailureReason = _stmt.getText(_columnIndexOfSendFailureReason)
          }
          // The same positional constructor call as the single-row branches, so its argument order
          // has to change together with theirs.
          _item = MessageEntity(_tmpId,_tmpThreadId,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason)
          // Rows are added in the order SQLite yields them. The SQL has no ORDER BY, so no
          // timestamp order is promised.
          _result.add(_item)
        }
        // The full list is returned from the try, after every row has been read. The finally then
        // closes the statement, including when mapping a row throws partway through.
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
