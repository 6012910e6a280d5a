/*
 * Runs one of many single-key database operations or filters, picked by the id fixed at
 * construction, with the stored Long as the one value supplied by the caller. For most ids, invoke
 * receives an open SQLiteConnection. The branch prepares one SQL statement, binds arg, steps it,
 * and closes the statement in a finally block. It maps the rows into an AccountEntity,
 * AttachmentEntity, DraftEntity, MessageEntity or TransactionEntity, a scalar, or a list. Id 17
 * instead gets an already prepared SQLiteStatement and only binds arg, ids 23 and 24 test a
 * MessageEntity and return a Boolean, and id 1 passes arg to a frame callback. Write branches
 * return Unit, lookups return null or an empty list when nothing matches, and any other id returns
 * arg unchanged.
 */
package app.talrafen.data.db

import r8.androidx.compose.runtime.BroadcastFrameClock
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.talrafen.domain.model.AccountType
import app.talrafen.domain.model.Category
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.SubCategory
import app.talrafen.domain.model.TransactionType

import app.talrafen.data.db.Converters.Companion.fromDeliveryStatus
import app.talrafen.data.db.Converters.Companion.toAccountType
import app.talrafen.data.db.Converters.Companion.toCategory
import app.talrafen.data.db.Converters.Companion.toDeliveryStatus
import app.talrafen.data.db.Converters.Companion.toMerchantCategory
import app.talrafen.data.db.Converters.Companion.toMmsStatus
import app.talrafen.data.db.Converters.Companion.toSubCategory
import app.talrafen.data.db.Converters.Companion.toTransactionType

import kotlinx.coroutines.CancellableContinuation

/**
 * Holds only an operation selector and a Long, with no connection or DAO reference. The same
 * instance can be invoked again with another connection, and it then prepares a fresh statement
 * and runs the same operation with the same arg.
 */
public class DraftDaoImplExternalSyntheticLambda1(
    public val id: Int,
    public val arg: Long) : Function1<Any?, Any?> {

  // The extra argument is ignored.
  public constructor(id: Int, arg: Long, unused: Any?) : this(id, arg)

  // The DAO instance is not kept; only the id and the argument matter.
  public constructor(impl: MessageDao_Impl, arg: Long, id: Int) : this(id, arg)

  /**
   * Dispatches on id. p0 must suit the branch: a SQLiteConnection for the SQL branches, a
   * SQLiteStatement for 17, a MessageEntity for 23 and 24, and a non-null value for 1. A
   * mismatched type fails its cast with ClassCastException before any SQL is prepared.
   */
  public override fun invoke(p0: Any?): Any? {
    when(id) {
      0 -> {
        // The connection is only borrowed. Each branch closes the statement it prepares but never
        // the connection itself.
        val _connection = p0 as SQLiteConnection
        val _sql: String = "DELETE FROM drafts WHERE threadId = ?"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Statement parameters are numbered from 1, so the single placeholder in this SQL is
          // index 1.
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, arg)
          // One step executes the DELETE. No change count is read, so a thread with no draft and a
          // thread whose draft was removed both return Unit.
          _stmt.step()
        } finally {
          // The finally block closes the statement both on success and when binding or stepping
          // throws, so a failed delete does not leave a prepared statement behind.
          _stmt.close()
        }
        return Unit
      }
      1 -> {
        // p0 is passed with a non-null assertion, so a null argument throws NullPointerException
        // here rather than later.
        val requests = BroadcastFrameClock.FrameAwaiter<Any?>(p0!!)
        val func: ((Long) -> Any?)? = requests.onFrame
        // Nothing is called when either the callback or the continuation is absent, and the branch
        // still returns Unit.
        if (func != null) {
          val continuation: CancellableContinuation<Any?>? = requests.continuation
          if (continuation != null) {
            // runCatching turns a throwing callback into a failed Result. The exception is then
            // delivered to whoever awaits the continuation instead of escaping invoke.
            val result: Result<Any?> = runCatching { func.invoke(arg) }
            continuation.resumeWith(result)
          }
        }
        return Unit
      }
      2 -> {
        val _connection_0: SQLiteConnection = p0 as SQLiteConnection
        // LIMIT 1 means at most one row is read, and arg is matched against the id column.
        val _sql_0: String = "SELECT * FROM accounts WHERE id = ? LIMIT 1"
        val _stmt_0: SQLiteStatement = _connection_0.prepare(_sql_0)
        try {
          var _argIndex_0: Int = 1
          _stmt_0.bindLong(_argIndex_0, arg)
          // Column positions are resolved by name before stepping, so SELECT * works whatever the
          // table's column order is. A column missing from the result throws at this point, before
          // any row is read.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_0, "id")
          val _columnIndexOfAccountNumber: Int = getColumnIndexOrThrow(_stmt_0, "accountNumber")
          val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt_0, "bankName")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt_0, "type")
          val _columnIndexOfLastKnownBalance: Int = getColumnIndexOrThrow(_stmt_0, "lastKnownBalance")
          val _columnIndexOfCreditLimit: Int = getColumnIndexOrThrow(_stmt_0, "creditLimit")
          val _columnIndexOfAvailableLimit: Int = getColumnIndexOrThrow(_stmt_0, "availableLimit")
          val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt_0, "lastUpdated")
          val _result: AccountEntity?
          if (_stmt_0.step()) {
            // step returned true, so this reads the single row the query allows.
            val _tmpId: Long = _stmt_0.getLong(_columnIndexOfId)
            val _tmpAccountNumber: String = _stmt_0.getText(_columnIndexOfAccountNumber)
            val _tmpBankName: String = _stmt_0.getText(_columnIndexOfBankName)
            // type is stored as text and turned into an AccountType by the converter. It is read
            // without a null check, unlike the three amount columns below.
            val _tmpType: AccountType = toAccountType(_stmt_0.getText(_columnIndexOfType))
            val _tmpLastKnownBalance: Double?
            if (_stmt_0.isNull(_columnIndexOfLastKnownBalance)) {
              // The balance and limit columns are nullable. A SQL NULL becomes Kotlin null rather
              // than a number, so an account whose creditLimit is NULL yields creditLimit = null.
              _tmpLastKnownBalance = null
            } else {
              _tmpLastKnownBalance = _stmt_0.getDouble(_columnIndexOfLastKnownBalance)
            }
            val _tmpCreditLimit: Double?
            if (_stmt_0.isNull(_columnIndexOfCreditLimit)) {
              _tmpCreditLimit = null
            } else {
              _tmpCreditLimit = _stmt_0.getDouble(_columnIndexOfCreditLimit)
            }
            val _tmpAvailableLimit: Double?
            if (_stmt_0.isNull(_columnIndexOfAvailableLimit)) {
              _tmpAvailableLimit = null
            } else {
              _tmpAvailableLimit = _stmt_0.getDouble(_columnIndexOfAvailableLimit)
            }
            val _tmpLastUpdated: Long = _stmt_0.getLong(_columnIndexOfLastUpdated)
            // Arguments are passed in AccountEntity's constructor order. Adding or reordering a
            // field requires changing both the lookups above and this call.
            _result = AccountEntity(_tmpId,_tmpAccountNumber,_tmpBankName,_tmpType,_tmpLastKnownBalance,_tmpCreditLimit,_tmpAvailableLimit,_tmpLastUpdated)
          } else {
            // An unknown id gives null rather than throwing.
            _result = null
          }
          // Returning from inside try still runs finally, so the statement is closed before the
          // entity reaches the caller.
          return _result
        } finally {
          _stmt_0.close()
        }
      }
      3 -> {
        val _connection_1: SQLiteConnection = p0 as SQLiteConnection
        val _sql_1: String = "DELETE FROM accounts WHERE id = ?"
        val _stmt_1: SQLiteStatement = _connection_1.prepare(_sql_1)
        try {
          var _argIndex_1: Int = 1
          // arg is the account id here; every row whose id equals it is removed.
          _stmt_1.bindLong(_argIndex_1, arg)
          // A non-matching id changes nothing and raises no error.
          _stmt_1.step()
        } finally {
          _stmt_1.close()
        }
        return Unit
      }
      4 -> {
        val _connection_2: SQLiteConnection = p0 as SQLiteConnection
        // Rows are ordered by attachment id ascending, so callers get a stable order for the same
        // data.
        val _sql_2: String = "SELECT * FROM attachments WHERE messageId = ? ORDER BY id ASC"
        val _stmt_2: SQLiteStatement = _connection_2.prepare(_sql_2)
        try {
          var _argIndex_2: Int = 1
          _stmt_2.bindLong(_argIndex_2, arg)
          // Same by-name lookup as the other SELECT * branches; the five names must exist in the
          // attachments table or this throws.
          val _columnIndexOfId_0: Int = getColumnIndexOrThrow(_stmt_2, "id")
          val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt_2, "messageId")
          val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt_2, "mimeType")
          val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt_2, "fileName")
          val _columnIndexOfSizeBytes: Int = getColumnIndexOrThrow(_stmt_2, "sizeBytes")
          // The list starts empty, so a message with no attachments returns an empty list, never
          // null.
          val _result_0: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
          // Each step advances one row until it returns false, so every matching attachment is
          // collected in query order.
          while (_stmt_2.step()) {
            val _item: AttachmentEntity
            val _tmpId_0: Long = _stmt_2.getLong(_columnIndexOfId_0)
            val _tmpMessageId: Long = _stmt_2.getLong(_columnIndexOfMessageId)
            val _tmpMimeType: String = _stmt_2.getText(_columnIndexOfMimeType)
            val _tmpFileName: String = _stmt_2.getText(_columnIndexOfFileName)
            val _tmpSizeBytes: Long = _stmt_2.getLong(_columnIndexOfSizeBytes)
            // The constructor order differs from the read order: sizeBytes is passed third, before
            // mimeType and fileName. Any change here must follow AttachmentEntity's parameter
            // list.
            _item = AttachmentEntity(_tmpId_0,_tmpMessageId,_tmpSizeBytes,_tmpMimeType,_tmpFileName)
            _result_0.add(_item)
          }
          return _result_0
        } finally {
          _stmt_2.close()
        }
      }
      5 -> {
        val _connection_3: SQLiteConnection = p0 as SQLiteConnection
        // The join returns only attachment columns (a.*), so the name lookups below resolve to
        // attachment fields. Attachments are left out when their message has deletedAt set, and
        // when no message row matches their messageId.
        val _sql_3: String = "SELECT a.* FROM attachments a INNER JOIN messages m ON m.id = a.messageId WHERE m.threadId = ? AND m.deletedAt IS NULL ORDER BY a.id ASC"
        val _stmt_3: SQLiteStatement = _connection_3.prepare(_sql_3)
        try {
          var _argIndex_3: Int = 1
          // arg is a thread id in this branch, not a message id.
          _stmt_3.bindLong(_argIndex_3, arg)
          val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_3, "id")
          val _columnIndexOfMessageId_0: Int = getColumnIndexOrThrow(_stmt_3, "messageId")
          val _columnIndexOfMimeType_0: Int = getColumnIndexOrThrow(_stmt_3, "mimeType")
          val _columnIndexOfFileName_0: Int = getColumnIndexOrThrow(_stmt_3, "fileName")
          val _columnIndexOfSizeBytes_0: Int = getColumnIndexOrThrow(_stmt_3, "sizeBytes")
          val _result_1: MutableList<AttachmentEntity> = mutableListOf<AttachmentEntity>()
          while (_stmt_3.step()) {
            val _item_0: AttachmentEntity
            val _tmpId_1: Long = _stmt_3.getLong(_columnIndexOfId_1)
            val _tmpMessageId_0: Long = _stmt_3.getLong(_columnIndexOfMessageId_0)
            val _tmpMimeType_0: String = _stmt_3.getText(_columnIndexOfMimeType_0)
            val _tmpFileName_0: String = _stmt_3.getText(_columnIndexOfFileName_0)
            val _tmpSizeBytes_0: Long = _stmt_3.getLong(_columnIndexOfSizeBytes_0)
            // Same argument order as branch 4: sizeBytes before mimeType and fileName.
            _item_0 = AttachmentEntity(_tmpId_1,_tmpMessageId_0,_tmpSizeBytes_0,_tmpMimeType_0,_tmpFileName_0)
            _result_1.add(_item_0)
          }
          // An empty thread, or one whose messages all have deletedAt set, yields an empty list.
          return _result_1
        } finally {
          _stmt_3.close()
        }
      }
      6 -> {
        val _connection_4: SQLiteConnection = p0 as SQLiteConnection
        // No LIMIT is given, and only the first row is read. If several drafts share a threadId,
        // the others are ignored, and which row comes first is not fixed without ORDER BY.
        val _sql_4: String = "SELECT * FROM drafts WHERE threadId = ?"
        val _stmt_4: SQLiteStatement = _connection_4.prepare(_sql_4)
        try {
          var _argIndex_4: Int = 1
          _stmt_4.bindLong(_argIndex_4, arg)
          val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt_4, "threadId")
          val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt_4, "text")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt_4, "updatedAt")
          val _result_2: DraftEntity?
          if (_stmt_4.step()) {
            val _tmpThreadId: Long = _stmt_4.getLong(_columnIndexOfThreadId)
            val _tmpText: String = _stmt_4.getText(_columnIndexOfText)
            val _tmpUpdatedAt: Long = _stmt_4.getLong(_columnIndexOfUpdatedAt)
            // text is read without a null check, so the column is treated as non-null.
            _result_2 = DraftEntity(_tmpThreadId,_tmpText,_tmpUpdatedAt)
          } else {
            // A thread with no draft gives null.
            _result_2 = null
          }
          return _result_2
        } finally {
          _stmt_4.close()
        }
      }
      7 -> {
        val _connection_5: SQLiteConnection = p0 as SQLiteConnection
        // Only the messages row is deleted; this statement touches no other table.
        val _sql_5: String = "DELETE FROM messages WHERE id = ?"
        val _stmt_5: SQLiteStatement = _connection_5.prepare(_sql_5)
        try {
          var _argIndex_5: Int = 1
          _stmt_5.bindLong(_argIndex_5, arg)
          _stmt_5.step()
        } finally {
          _stmt_5.close()
        }
        return Unit
      }
      8 -> {
        // The category is fixed to the literal OTP, so only that category is counted, and arg
        // serves as a timestamp cutoff.
        val _tmpCategory: String = "OTP"
        val _connection_6: SQLiteConnection = p0 as SQLiteConnection
        val _sql_6: String = "SELECT COUNT(*) FROM messages WHERE category = ? AND timestamp < ? AND deletedAt IS NULL"
        val _stmt_6: SQLiteStatement = _connection_6.prepare(_sql_6)
        try {
          var _argIndex_6: Int = 1
          _stmt_6.bindText(_argIndex_6, _tmpCategory)
          _argIndex_6 = 2
          // Binding order matches the placeholders: category first, then the cutoff. With arg =
          // 5000, a live OTP message at timestamp 4999 is counted and one at exactly 5000 is not.
          _stmt_6.bindLong(_argIndex_6, arg)
          val _result_3: Int
          // COUNT(*) produces one row even when nothing matches, so the usual path reads 0 from
          // it. The else branch also yields 0.
          if (_stmt_6.step()) {
            val _tmp: Int
            // The count is read from column 0 as a Long and narrowed with toInt.
            _tmp = _stmt_6.getLong(0).toInt()
            _result_3 = _tmp
          } else {
            _result_3 = 0
          }
          return _result_3
        } finally {
          _stmt_6.close()
        }
      }
      9 -> {
        val _connection_7: SQLiteConnection = p0 as SQLiteConnection
        // Only one column is selected, so index 0 below is deliveryStatus.
        val _sql_7: String = "SELECT deliveryStatus FROM messages WHERE id = ?"
        val _stmt_7: SQLiteStatement = _connection_7.prepare(_sql_7)
        try {
          var _argIndex_7: Int = 1
          _stmt_7.bindLong(_argIndex_7, arg)
          val _result_4: DeliveryStatus?
          if (_stmt_7.step()) {
            val _tmp_0: String?
            if (_stmt_7.isNull(0)) {
              _tmp_0 = null
            } else {
              _tmp_0 = _stmt_7.getText(0)
            }
            // Conversion from text to DeliveryStatus is left to the converter, including what it
            // does with null.
            _result_4 = toDeliveryStatus(_tmp_0)
          } else {
            // A message id with no row gives null. A found row can also end as null if the
            // converter maps its text that way.
            _result_4 = null
          }
          return _result_4
        } finally {
          _stmt_7.close()
        }
      }
      10 -> {
        val _connection_8: SQLiteConnection = p0 as SQLiteConnection
        // Collects ids whose deletedAt is set and strictly earlier than arg. With arg = 1000,
        // deletedAt 999 is included, while 1000 and NULL are not.
        val _sql_8: String = "SELECT id FROM messages WHERE deletedAt IS NOT NULL AND deletedAt < ?"
        val _stmt_8: SQLiteStatement = _connection_8.prepare(_sql_8)
        try {
          var _argIndex_8: Int = 1
          _stmt_8.bindLong(_argIndex_8, arg)
          val _result_5: MutableList<Long> = mutableListOf<Long>()
          // Each row contributes one id, and an empty result returns an empty list.
          while (_stmt_8.step()) {
            val _item_1: Long
            _item_1 = _stmt_8.getLong(0)
            _result_5.add(_item_1)
          }
          return _result_5
        } finally {
          _stmt_8.close()
        }
      }
      11 -> {
        val _connection_9: SQLiteConnection = p0 as SQLiteConnection
        // Clears only the systemSmsId link. Later lookups by systemSmsId, in branches 12, 14 and
        // 18, no longer reach this row.
        val _sql_9: String = "UPDATE messages SET systemSmsId = NULL WHERE id = ?"
        val _stmt_9: SQLiteStatement = _connection_9.prepare(_sql_9)
        try {
          var _argIndex_9: Int = 1
          _stmt_9.bindLong(_argIndex_9, arg)
          _stmt_9.step()
        } finally {
          _stmt_9.close()
        }
        return Unit
      }
      12 -> {
        // The transition is fixed: only rows currently SENDING move to SENT, and rows in any other
        // status are left unchanged.
        val _tmpNewStatus: DeliveryStatus = DeliveryStatus.SENT
        val _tmpOldStatus: DeliveryStatus = DeliveryStatus.SENDING
        val _connection_10: SQLiteConnection = p0 as SQLiteConnection
        // Placeholders are, in order, the new status, the systemSmsId and the old status, which is
        // why the bind indices go 1, 2, 3 below.
        val _sql_10: String = "\n        UPDATE messages SET deliveryStatus = ?\n        WHERE systemSmsId = ? AND deliveryStatus = ?\n        "
        val _stmt_10: SQLiteStatement = _connection_10.prepare(_sql_10)
        try {
          var _argIndex_10: Int = 1
          // Statuses are stored as the text from fromDeliveryStatus, and a null result is bound as
          // SQL NULL. In the WHERE clause, a comparison with NULL never matches.
          val _tmpBindText: String? = fromDeliveryStatus(_tmpNewStatus)
          if (_tmpBindText == null) {
            _stmt_10.bindNull(_argIndex_10)
          } else {
            _stmt_10.bindText(_argIndex_10, _tmpBindText)
          }
          _argIndex_10 = 2
          // arg is matched against systemSmsId, not the message id, so every row with that
          // systemSmsId and the old status is updated.
          _stmt_10.bindLong(_argIndex_10, arg)
          _argIndex_10 = 3
          val _tmpBindText_0: String? = fromDeliveryStatus(_tmpOldStatus)
          if (_tmpBindText_0 == null) {
            _stmt_10.bindNull(_argIndex_10)
          } else {
            _stmt_10.bindText(_argIndex_10, _tmpBindText_0)
          }
          // No change count is returned, so callers cannot tell whether any row moved to SENT.
          _stmt_10.step()
        } finally {
          _stmt_10.close()
        }
        return Unit
      }
      13 -> {
        val _tmpCategory_0: String = "OTP"
        val _connection_11: SQLiteConnection = p0 as SQLiteConnection
        // Uses the same filter as branch 8 but returns ids instead of a count. For the same
        // cutoff, the list length equals that count.
        val _sql_11: String = "SELECT id FROM messages WHERE category = ? AND timestamp < ? AND deletedAt IS NULL"
        val _stmt_11: SQLiteStatement = _connection_11.prepare(_sql_11)
        try {
          var _argIndex_11: Int = 1
          _stmt_11.bindText(_argIndex_11, _tmpCategory_0)
          _argIndex_11 = 2
          _stmt_11.bindLong(_argIndex_11, arg)
          // Ids are collected in whatever order the query yields, since there is no ORDER BY.
          val _result_6: MutableList<Long> = mutableListOf<Long>()
          while (_stmt_11.step()) {
            val _item_2: Long
            _item_2 = _stmt_11.getLong(0)
            _result_6.add(_item_2)
          }
          return _result_6
        } finally {
          _stmt_11.close()
        }
      }
      14 -> {
        val _connection_12: SQLiteConnection = p0 as SQLiteConnection
        // Looks up by systemSmsId rather than id. If several rows share it, only one is returned,
        // and which one is not fixed without ORDER BY.
        val _sql_12: String = "SELECT * FROM messages WHERE systemSmsId = ? LIMIT 1"
        val _stmt_12: SQLiteStatement = _connection_12.prepare(_sql_12)
        try {
          var _argIndex_12: Int = 1
          _stmt_12.bindLong(_argIndex_12, arg)
          // All 28 columns are resolved before stepping. Adding a column to MessageEntity requires
          // a lookup here, a read below and a constructor argument, and the same in branch 15.
          val _columnIndexOfId_2: Int = getColumnIndexOrThrow(_stmt_12, "id")
          val _columnIndexOfThreadId_0: Int = getColumnIndexOrThrow(_stmt_12, "threadId")
          val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt_12, "sender")
          val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(_stmt_12, "normalizedSender")
          val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt_12, "body")
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt_12, "timestamp")
          val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt_12, "isRead")
          val _columnIndexOfIsArchived: Int = getColumnIndexOrThrow(_stmt_12, "isArchived")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt_12, "category")
          val _columnIndexOfSubCategory: Int = getColumnIndexOrThrow(_stmt_12, "subCategory")
          val _columnIndexOfExtractedOtp: Int = getColumnIndexOrThrow(_stmt_12, "extractedOtp")
          val _columnIndexOfExtractedDataJson: Int = getColumnIndexOrThrow(_stmt_12, "extractedDataJson")
          val _columnIndexOfIsBlockedSender: Int = getColumnIndexOrThrow(_stmt_12, "isBlockedSender")
          val _columnIndexOfSystemSmsId: Int = getColumnIndexOrThrow(_stmt_12, "systemSmsId")
          val _columnIndexOfIsOutgoing: Int = getColumnIndexOrThrow(_stmt_12, "isOutgoing")
          val _columnIndexOfDeliveryStatus: Int = getColumnIndexOrThrow(_stmt_12, "deliveryStatus")
          val _columnIndexOfPartCount: Int = getColumnIndexOrThrow(_stmt_12, "partCount")
          val _columnIndexOfDeliveredParts: Int = getColumnIndexOrThrow(_stmt_12, "deliveredParts")
          val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt_12, "deletedAt")
          val _columnIndexOfProviderDeletePending: Int = getColumnIndexOrThrow(_stmt_12, "providerDeletePending")
          val _columnIndexOfSubscriptionId: Int = getColumnIndexOrThrow(_stmt_12, "subscriptionId")
          val _columnIndexOfScheduledAt: Int = getColumnIndexOrThrow(_stmt_12, "scheduledAt")
          val _columnIndexOfMmsStatus: Int = getColumnIndexOrThrow(_stmt_12, "mmsStatus")
          val _columnIndexOfMmsTransactionId: Int = getColumnIndexOrThrow(_stmt_12, "mmsTransactionId")
          val _columnIndexOfMmsContentLocation: Int = getColumnIndexOrThrow(_stmt_12, "mmsContentLocation")
          val _columnIndexOfMmsRecipients: Int = getColumnIndexOrThrow(_stmt_12, "mmsRecipients")
          val _columnIndexOfAttachmentKinds: Int = getColumnIndexOrThrow(_stmt_12, "attachmentKinds")
          val _columnIndexOfSendFailureReason: Int = getColumnIndexOrThrow(_stmt_12, "sendFailureReason")
          val _result_7: MessageEntity?
          if (_stmt_12.step()) {
            val _tmpId_2: Long = _stmt_12.getLong(_columnIndexOfId_2)
            val _tmpThreadId_0: Long = _stmt_12.getLong(_columnIndexOfThreadId_0)
            // sender, normalizedSender and body are read with getText and no null check, so these
            // columns are treated as non-null.
            val _tmpSender: String = _stmt_12.getText(_columnIndexOfSender)
            val _tmpNormalizedSender: String = _stmt_12.getText(_columnIndexOfNormalizedSender)
            val _tmpBody: String = _stmt_12.getText(_columnIndexOfBody)
            val _tmpTimestamp: Long = _stmt_12.getLong(_columnIndexOfTimestamp)
            val _tmpIsRead: Boolean
            // Booleans are stored as integers: 0 reads as false and any other value as true, so 1
            // and 2 both give true.
            _tmpIsRead = _stmt_12.getLong(_columnIndexOfIsRead).toInt() != 0
            val _tmpIsArchived: Boolean
            _tmpIsArchived = _stmt_12.getLong(_columnIndexOfIsArchived).toInt() != 0
            // category is converted directly from non-null text, while subCategory below is first
            // checked for NULL.
            val _tmpCategory_1: Category = toCategory(_stmt_12.getText(_columnIndexOfCategory))
            val _tmpSubCategory: SubCategory?
            val _tmp_1: String?
            if (_stmt_12.isNull(_columnIndexOfSubCategory)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt_12.getText(_columnIndexOfSubCategory)
            }
            // A NULL subCategory reaches the converter as null, and its result becomes the
            // entity's subCategory.
            _tmpSubCategory = toSubCategory(_tmp_1)
            val _tmpExtractedOtp: String?
            if (_stmt_12.isNull(_columnIndexOfExtractedOtp)) {
              _tmpExtractedOtp = null
            } else {
              _tmpExtractedOtp = _stmt_12.getText(_columnIndexOfExtractedOtp)
            }
            val _tmpExtractedDataJson: String?
            if (_stmt_12.isNull(_columnIndexOfExtractedDataJson)) {
              _tmpExtractedDataJson = null
            } else {
              _tmpExtractedDataJson = _stmt_12.getText(_columnIndexOfExtractedDataJson)
            }
            val _tmpIsBlockedSender: Boolean
            // Same integer-to-Boolean rule as isRead: nonzero means true.
            _tmpIsBlockedSender = _stmt_12.getLong(_columnIndexOfIsBlockedSender).toInt() != 0
            val _tmpSystemSmsId: Long?
            if (_stmt_12.isNull(_columnIndexOfSystemSmsId)) {
              _tmpSystemSmsId = null
            } else {
              // systemSmsId is nullable; a message without one keeps null.
              _tmpSystemSmsId = _stmt_12.getLong(_columnIndexOfSystemSmsId)
            }
            val _tmpIsOutgoing: Boolean
            _tmpIsOutgoing = _stmt_12.getLong(_columnIndexOfIsOutgoing).toInt() != 0
            val _tmpDeliveryStatus: DeliveryStatus?
            val _tmp_2: String?
            if (_stmt_12.isNull(_columnIndexOfDeliveryStatus)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt_12.getText(_columnIndexOfDeliveryStatus)
            }
            // deliveryStatus follows the same NULL-then-convert path as subCategory.
            _tmpDeliveryStatus = toDeliveryStatus(_tmp_2)
            val _tmpPartCount: Int
            // partCount and deliveredParts are stored as integers, read as Long and narrowed to
            // Int.
            _tmpPartCount = _stmt_12.getLong(_columnIndexOfPartCount).toInt()
            val _tmpDeliveredParts: Int
            _tmpDeliveredParts = _stmt_12.getLong(_columnIndexOfDeliveredParts).toInt()
            val _tmpDeletedAt: Long?
            if (_stmt_12.isNull(_columnIndexOfDeletedAt)) {
              _tmpDeletedAt = null
            } else {
              _tmpDeletedAt = _stmt_12.getLong(_columnIndexOfDeletedAt)
            }
            val _tmpProviderDeletePending: Boolean
            _tmpProviderDeletePending = _stmt_12.getLong(_columnIndexOfProviderDeletePending).toInt() != 0
            val _tmpSubscriptionId: Int?
            if (_stmt_12.isNull(_columnIndexOfSubscriptionId)) {
              // A NULL subscriptionId stays null; otherwise the stored integer is narrowed to Int.
              _tmpSubscriptionId = null
            } else {
              val _tmp_3: Int
              _tmp_3 = _stmt_12.getLong(_columnIndexOfSubscriptionId).toInt()
              _tmpSubscriptionId = _tmp_3
            }
            val _tmpScheduledAt: Long?
            if (_stmt_12.isNull(_columnIndexOfScheduledAt)) {
              _tmpScheduledAt = null
            } else {
              // scheduledAt is nullable; null is kept as null rather than read as 0.
              _tmpScheduledAt = _stmt_12.getLong(_columnIndexOfScheduledAt)
            }
            val _tmpMmsStatus: MmsStatus?
            val _tmp_4: String?
            if (_stmt_12.isNull(_columnIndexOfMmsStatus)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _stmt_12.getText(_columnIndexOfMmsStatus)
            }
            // mmsStatus goes through the same NULL check and converter as deliveryStatus.
            _tmpMmsStatus = toMmsStatus(_tmp_4)
            val _tmpMmsTransactionId: String?
            if (_stmt_12.isNull(_columnIndexOfMmsTransactionId)) {
              _tmpMmsTransactionId = null
            } else {
              // The MMS text fields, attachmentKinds and sendFailureReason are all nullable and
              // copied as raw text without conversion.
              _tmpMmsTransactionId = _stmt_12.getText(_columnIndexOfMmsTransactionId)
            }
            val _tmpMmsContentLocation: String?
            if (_stmt_12.isNull(_columnIndexOfMmsContentLocation)) {
              _tmpMmsContentLocation = null
            } else {
              _tmpMmsContentLocation = _stmt_12.getText(_columnIndexOfMmsContentLocation)
            }
            val _tmpMmsRecipients: String?
            if (_stmt_12.isNull(_columnIndexOfMmsRecipients)) {
              _tmpMmsRecipients = null
            } else {
              _tmpMmsRecipients = _stmt_12.getText(_columnIndexOfMmsRecipients)
            }
            val _tmpAttachmentKinds: String?
            if (_stmt_12.isNull(_columnIndexOfAttachmentKinds)) {
              _tmpAttachmentKinds = null
            } else {
              _tmpAttachmentKinds = _stmt_12.getText(_columnIndexOfAttachmentKinds)
            }
            val _tmpSendFailureReason: String?
            if (_stmt_12.isNull(_columnIndexOfSendFailureReason)) {
              _tmpSendFailureReason = null
            } else {
              _tmpSendFailureReason = _stmt_12.getText(_columnIndexOfSendFailureReason)
            }
            // Arguments must follow MessageEntity's constructor order, which the reads above
            // mirror one for one.
            _result_7 = MessageEntity(_tmpId_2,_tmpThreadId_0,_tmpSender,_tmpNormalizedSender,_tmpBody,_tmpTimestamp,_tmpIsRead,_tmpIsArchived,_tmpCategory_1,_tmpSubCategory,_tmpExtractedOtp,_tmpExtractedDataJson,_tmpIsBlockedSender,_tmpSystemSmsId,_tmpIsOutgoing,_tmpDeliveryStatus,_tmpPartCount,_tmpDeliveredParts,_tmpDeletedAt,_tmpProviderDeletePending,_tmpSubscriptionId,_tmpScheduledAt,_tmpMmsStatus,_tmpMmsTransactionId,_tmpMmsContentLocation,_tmpMmsRecipients,_tmpAttachmentKinds,_tmpSendFailureReason)
          } else {
            // No message with this systemSmsId gives null.
            _result_7 = null
          }
          return _result_7
        } finally {
          _stmt_12.close()
        }
      }
      15 -> {
        val _connection_13: SQLiteConnection = p0 as SQLiteConnection
        // Picks the earliest live message of the thread, with ties on timestamp broken by the
        // smaller id. Rows (id 7, timestamp 100) and (id 5, timestamp 100) return id 5.
        val _sql_13: String = "SELECT * FROM messages WHERE threadId = ? AND deletedAt IS NULL ORDER BY timestamp ASC, id ASC LIMIT 1"
        val _stmt_13: SQLiteStatement = _connection_13.prepare(_sql_13)
        try {
          var _argIndex_13: Int = 1
          _stmt_13.bindLong(_argIndex_13, arg)
          // Same 28-column mapping as branch 14, so a change to MessageEntity must be made in both
          // places.
          val _columnIndexOfId_3: Int = getColumnIndexOrThrow(_stmt_13, "id")
          val _columnIndexOfThreadId_1: Int = getColumnIndexOrThrow(_stmt_13, "threadId")
          val _columnIndexOfSender_0: Int = getColumnIndexOrThrow(_stmt_13, "sender")
          val _columnIndexOfNormalizedSender_0: Int = getColumnIndexOrThrow(_stmt_13, "normalizedSender")
          val _columnIndexOfBody_0: Int = getColumnIndexOrThrow(_stmt_13, "body")
          val _columnIndexOfTimestamp_0: Int = getColumnIndexOrThrow(_stmt_13, "timestamp")
          val _columnIndexOfIsRead_0: Int = getColumnIndexOrThrow(_stmt_13, "isRead")
          val _columnIndexOfIsArchived_0: Int = getColumnIndexOrThrow(_stmt_13, "isArchived")
          val _columnIndexOfCategory_0: Int = getColumnIndexOrThrow(_stmt_13, "category")
          val _columnIndexOfSubCategory_0: Int = getColumnIndexOrThrow(_stmt_13, "subCategory")
          val _columnIndexOfExtractedOtp_0: Int = getColumnIndexOrThrow(_stmt_13, "extractedOtp")
          val _columnIndexOfExtractedDataJson_0: Int = getColumnIndexOrThrow(_stmt_13, "extractedDataJson")
          val _columnIndexOfIsBlockedSender_0: Int = getColumnIndexOrThrow(_stmt_13, "isBlockedSender")
          val _columnIndexOfSystemSmsId_0: Int = getColumnIndexOrThrow(_stmt_13, "systemSmsId")
          val _columnIndexOfIsOutgoing_0: Int = getColumnIndexOrThrow(_stmt_13, "isOutgoing")
          val _columnIndexOfDeliveryStatus_0: Int = getColumnIndexOrThrow(_stmt_13, "deliveryStatus")
          val _columnIndexOfPartCount_0: Int = getColumnIndexOrThrow(_stmt_13, "partCount")
          val _columnIndexOfDeliveredParts_0: Int = getColumnIndexOrThrow(_stmt_13, "deliveredParts")
          val _columnIndexOfDeletedAt_0: Int = getColumnIndexOrThrow(_stmt_13, "deletedAt")
          val _columnIndexOfProviderDeletePending_0: Int = getColumnIndexOrThrow(_stmt_13, "providerDeletePending")
          val _columnIndexOfSubscriptionId_0: Int = getColumnIndexOrThrow(_stmt_13, "subscriptionId")
          val _columnIndexOfScheduledAt_0: Int = getColumnIndexOrThrow(_stmt_13, "scheduledAt")
          val _columnIndexOfMmsStatus_0: Int = getColumnIndexOrThrow(_stmt_13, "mmsStatus")
          val _columnIndexOfMmsTransactionId_0: Int = getColumnIndexOrThrow(_stmt_13, "mmsTransactionId")
          val _columnIndexOfMmsContentLocation_0: Int = getColumnIndexOrThrow(_stmt_13, "mmsContentLocation")
          val _columnIndexOfMmsRecipients_0: Int = getColumnIndexOrThrow(_stmt_13, "mmsRecipients")
          val _columnIndexOfAttachmentKinds_0: Int = getColumnIndexOrThrow(_stmt_13, "attachmentKinds")
          val _columnIndexOfSendFailureReason_0: Int = getColumnIndexOrThrow(_stmt_13, "sendFailureReason")
          val _result_8: MessageEntity?
          if (_stmt_13.step()) {
            val _tmpId_3: Long = _stmt_13.getLong(_columnIndexOfId_3)
            val _tmpThreadId_1: Long = _stmt_13.getLong(_columnIndexOfThreadId_1)
            val _tmpSender_0: String = _stmt_13.getText(_columnIndexOfSender_0)
            val _tmpNormalizedSender_0: String = _stmt_13.getText(_columnIndexOfNormalizedSender_0)
            val _tmpBody_0: String = _stmt_13.getText(_columnIndexOfBody_0)
            val _tmpTimestamp_0: Long = _stmt_13.getLong(_columnIndexOfTimestamp_0)
            val _tmpIsRead_0: Boolean
            // Nonzero integers read as true, as in branch 14.
            _tmpIsRead_0 = _stmt_13.getLong(_columnIndexOfIsRead_0).toInt() != 0
            val _tmpIsArchived_0: Boolean
            _tmpIsArchived_0 = _stmt_13.getLong(_columnIndexOfIsArchived_0).toInt() != 0
            val _tmpCategory_2: Category = toCategory(_stmt_13.getText(_columnIndexOfCategory_0))
            val _tmpSubCategory_0: SubCategory?
            val _tmp_5: String?
            if (_stmt_13.isNull(_columnIndexOfSubCategory_0)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _stmt_13.getText(_columnIndexOfSubCategory_0)
            }
            _tmpSubCategory_0 = toSubCategory(_tmp_5)
            val _tmpExtractedOtp_0: String?
            if (_stmt_13.isNull(_columnIndexOfExtractedOtp_0)) {
              _tmpExtractedOtp_0 = null
            } else {
              _tmpExtractedOtp_0 = _stmt_13.getText(_columnIndexOfExtractedOtp_0)
            }
            val _tmpExtractedDataJson_0: String?
            if (_stmt_13.isNull(_columnIndexOfExtractedDataJson_0)) {
              _tmpExtractedDataJson_0 = null
            } else {
              _tmpExtractedDataJson_0 = _stmt_13.getText(_columnIndexOfExtractedDataJson_0)
            }
            val _tmpIsBlockedSender_0: Boolean
            _tmpIsBlockedSender_0 = _stmt_13.getLong(_columnIndexOfIsBlockedSender_0).toInt() != 0
            val _tmpSystemSmsId_0: Long?
            if (_stmt_13.isNull(_columnIndexOfSystemSmsId_0)) {
              _tmpSystemSmsId_0 = null
            } else {
              _tmpSystemSmsId_0 = _stmt_13.getLong(_columnIndexOfSystemSmsId_0)
            }
            val _tmpIsOutgoing_0: Boolean
            _tmpIsOutgoing_0 = _stmt_13.getLong(_columnIndexOfIsOutgoing_0).toInt() != 0
            val _tmpDeliveryStatus_0: DeliveryStatus?
            val _tmp_6: String?
            if (_stmt_13.isNull(_columnIndexOfDeliveryStatus_0)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _stmt_13.getText(_columnIndexOfDeliveryStatus_0)
            }
            // A NULL deliveryStatus reaches the converter as null.
            _tmpDeliveryStatus_0 = toDeliveryStatus(_tmp_6)
            val _tmpPartCount_0: Int
            _tmpPartCount_0 = _stmt_13.getLong(_columnIndexOfPartCount_0).toInt()
            val _tmpDeliveredParts_0: Int
            _tmpDeliveredParts_0 = _stmt_13.getLong(_columnIndexOfDeliveredParts_0).toInt()
            val _tmpDeletedAt_0: Long?
            if (_stmt_13.isNull(_columnIndexOfDeletedAt_0)) {
              _tmpDeletedAt_0 = null
            } else {
              _tmpDeletedAt_0 = _stmt_13.getLong(_columnIndexOfDeletedAt_0)
            }
            val _tmpProviderDeletePending_0: Boolean
            _tmpProviderDeletePending_0 = _stmt_13.getLong(_columnIndexOfProviderDeletePending_0).toInt() != 0
            val _tmpSubscriptionId_0: Int?
            if (_stmt_13.isNull(_columnIndexOfSubscriptionId_0)) {
              _tmpSubscriptionId_0 = null
            } else {
              val _tmp_7: Int
              _tmp_7 = _stmt_13.getLong(_columnIndexOfSubscriptionId_0).toInt()
              _tmpSubscriptionId_0 = _tmp_7
            }
            val _tmpScheduledAt_0: Long?
            if (_stmt_13.isNull(_columnIndexOfScheduledAt_0)) {
              _tmpScheduledAt_0 = null
            } else {
              _tmpScheduledAt_0 = _stmt_13.getLong(_columnIndexOfScheduledAt_0)
            }
            val _tmpMmsStatus_0: MmsStatus?
            val _tmp_8: String?
            if (_stmt_13.isNull(_columnIndexOfMmsStatus_0)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt_13.getText(_columnIndexOfMmsStatus_0)
            }
            _tmpMmsStatus_0 = toMmsStatus(_tmp_8)
            val _tmpMmsTransactionId_0: String?
            if (_stmt_13.isNull(_columnIndexOfMmsTransactionId_0)) {
              _tmpMmsTransactionId_0 = null
            } else {
              _tmpMmsTransactionId_0 = _stmt_13.getText(_columnIndexOfMmsTransactionId_0)
            }
            val _tmpMmsContentLocation_0: String?
            if (_stmt_13.isNull(_columnIndexOfMmsContentLocation_0)) {
              _tmpMmsContentLocation_0 = null
            } else {
              _tmpMmsContentLocation_0 = _stmt_13.getText(_columnIndexOfMmsContentLocation_0)
            }
            val _tmpMmsRecipients_0: String?
            if (_stmt_13.isNull(_columnIndexOfMmsRecipients_0)) {
              _tmpMmsRecipients_0 = null
            } else {
              _tmpMmsRecipients_0 = _stmt_13.getText(_columnIndexOfMmsRecipients_0)
            }
            val _tmpAttachmentKinds_0: String?
            if (_stmt_13.isNull(_columnIndexOfAttachmentKinds_0)) {
              _tmpAttachmentKinds_0 = null
            } else {
              _tmpAttachmentKinds_0 = _stmt_13.getText(_columnIndexOfAttachmentKinds_0)
            }
            val _tmpSendFailureReason_0: String?
            if (_stmt_13.isNull(_columnIndexOfSendFailureReason_0)) {
              _tmpSendFailureReason_0 = null
            } else {
              _tmpSendFailureReason_0 = _stmt_13.getText(_columnIndexOfSendFailureReason_0)
            }
            // Constructor arguments are in the same order as in branch 14.
            _result_8 = MessageEntity(_tmpId_3,_tmpThreadId_1,_tmpSender_0,_tmpNormalizedSender_0,_tmpBody_0,_tmpTimestamp_0,_tmpIsRead_0,_tmpIsArchived_0,_tmpCategory_2,_tmpSubCategory_0,_tmpExtractedOtp_0,_tmpExtractedDataJson_0,_tmpIsBlockedSender_0,_tmpSystemSmsId_0,_tmpIsOutgoing_0,_tmpDeliveryStatus_0,_tmpPartCount_0,_tmpDeliveredParts_0,_tmpDeletedAt_0,_tmpProviderDeletePending_0,_tmpSubscriptionId_0,_tmpScheduledAt_0,_tmpMmsStatus_0,_tmpMmsTransactionId_0,_tmpMmsContentLocation_0,_tmpMmsRecipients_0,_tmpAttachmentKinds_0,_tmpSendFailureReason_0)
          } else {
            // An empty thread, or one where every message has deletedAt set, gives null.
            _result_8 = null
          }
          return _result_8
        } finally {
          _stmt_13.close()
        }
      }
      16 -> {
        val _connection_14: SQLiteConnection = p0 as SQLiteConnection
        // The newest live message that has a subscriptionId wins, ordered by timestamp then id,
        // both descending. Given timestamp 200 with subscriptionId 2 and timestamp 300 with
        // subscriptionId 1, the result is 1.
        val _sql_14: String = "\n        SELECT subscriptionId FROM messages\n        WHERE threadId = ? AND subscriptionId IS NOT NULL AND deletedAt IS NULL\n        ORDER BY timestamp DESC, id DESC LIMIT 1\n        "
        val _stmt_14: SQLiteStatement = _connection_14.prepare(_sql_14)
        try {
          var _argIndex_14: Int = 1
          // arg is the thread id.
          _stmt_14.bindLong(_argIndex_14, arg)
          val _result_9: Int?
          if (_stmt_14.step()) {
            val _tmp_9: Int?
            if (_stmt_14.isNull(0)) {
              _tmp_9 = null
            } else {
              val _tmp_10: Int
              // The stored integer is read as Long and narrowed to Int.
              _tmp_10 = _stmt_14.getLong(0).toInt()
              _tmp_9 = _tmp_10
            }
            _result_9 = _tmp_9
          } else {
            // A thread with no qualifying message gives null.
            _result_9 = null
          }
          return _result_9
        } finally {
          _stmt_14.close()
        }
      }
      17 -> {
        // Here p0 is a statement prepared by the caller. This branch only binds arg to parameter 1
        // and leaves stepping and closing to that caller.
        val _stmt_15: SQLiteStatement = p0 as SQLiteStatement
        _stmt_15.bindLong(1, arg)
        return Unit
      }
      18 -> {
        val _connection_15: SQLiteConnection = p0 as SQLiteConnection
        // Adds one to deliveredParts in SQL for every row with this systemSmsId, so deliveredParts
        // 1 becomes 2. Each call counts once, and calling twice for the same part adds two.
        val _sql_15: String = "UPDATE messages SET deliveredParts = deliveredParts + 1 WHERE systemSmsId = ?"
        val _stmt_16: SQLiteStatement = _connection_15.prepare(_sql_15)
        try {
          var _argIndex_15: Int = 1
          // No row with this systemSmsId means nothing changes.
          _stmt_16.bindLong(_argIndex_15, arg)
          _stmt_16.step()
        } finally {
          _stmt_16.close()
        }
        return Unit
      }
      19 -> {
        val _connection_16: SQLiteConnection = p0 as SQLiteConnection
        // Returns ids of the thread's live messages in no fixed order, since there is no ORDER BY.
        val _sql_16: String = "SELECT id FROM messages WHERE threadId = ? AND deletedAt IS NULL"
        val _stmt_17: SQLiteStatement = _connection_16.prepare(_sql_16)
        try {
          var _argIndex_16: Int = 1
          _stmt_17.bindLong(_argIndex_16, arg)
          val _result_10: MutableList<Long> = mutableListOf<Long>()
          while (_stmt_17.step()) {
            val _item_3: Long
            _item_3 = _stmt_17.getLong(0)
            _result_10.add(_item_3)
          }
          // An empty or fully deleted thread gives an empty list.
          return _result_10
        } finally {
          _stmt_17.close()
        }
      }
      20 -> {
        val _connection_17: SQLiteConnection = p0 as SQLiteConnection
        // Removes every reminder whose rawSmsId equals arg; none matching changes nothing.
        val _sql_17: String = "DELETE FROM reminders WHERE rawSmsId = ?"
        val _stmt_18: SQLiteStatement = _connection_17.prepare(_sql_17)
        try {
          var _argIndex_17: Int = 1
          _stmt_18.bindLong(_argIndex_17, arg)
          _stmt_18.step()
        } finally {
          _stmt_18.close()
        }
        return Unit
      }
      21 -> {
        val _connection_18: SQLiteConnection = p0 as SQLiteConnection
        // Removes every transaction whose rawSmsId equals arg; none matching changes nothing.
        val _sql_18: String = "DELETE FROM transactions WHERE rawSmsId = ?"
        val _stmt_19: SQLiteStatement = _connection_18.prepare(_sql_18)
        try {
          var _argIndex_18: Int = 1
          _stmt_19.bindLong(_argIndex_18, arg)
          _stmt_19.step()
        } finally {
          _stmt_19.close()
        }
        return Unit
      }
      22 -> {
        val _connection_19: SQLiteConnection = p0 as SQLiteConnection
        // Only one transaction is returned for a given rawSmsId. With several, which one is not
        // fixed without ORDER BY.
        val _sql_19: String = "SELECT * FROM transactions WHERE rawSmsId = ? LIMIT 1"
        val _stmt_20: SQLiteStatement = _connection_19.prepare(_sql_19)
        try {
          var _argIndex_19: Int = 1
          _stmt_20.bindLong(_argIndex_19, arg)
          val _columnIndexOfId_4: Int = getColumnIndexOrThrow(_stmt_20, "id")
          val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt_20, "amount")
          val _columnIndexOfType_0: Int = getColumnIndexOrThrow(_stmt_20, "type")
          val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt_20, "merchantName")
          val _columnIndexOfAccountNumber_0: Int = getColumnIndexOrThrow(_stmt_20, "accountNumber")
          val _columnIndexOfBankName_0: Int = getColumnIndexOrThrow(_stmt_20, "bankName")
          val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt_20, "accountId")
          val _columnIndexOfTimestamp_1: Int = getColumnIndexOrThrow(_stmt_20, "timestamp")
          val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt_20, "balance")
          val _columnIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_stmt_20, "referenceNumber")
          val _columnIndexOfCategory_1: Int = getColumnIndexOrThrow(_stmt_20, "category")
          val _columnIndexOfRawSmsId: Int = getColumnIndexOrThrow(_stmt_20, "rawSmsId")
          val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt_20, "note")
          val _result_11: TransactionEntity?
          if (_stmt_20.step()) {
            val _tmpId_4: Long = _stmt_20.getLong(_columnIndexOfId_4)
            // amount is read as a Double without a null check, so the column is treated as
            // non-null.
            val _tmpAmount: Double = _stmt_20.getDouble(_columnIndexOfAmount)
            // type and category are non-null text converted to enums. merchantName, accountId,
            // balance, referenceNumber and note are the nullable fields, checked with isNull.
            val _tmpType: TransactionType = toTransactionType(_stmt_20.getText(_columnIndexOfType_0))
            val _tmpMerchantName: String?
            if (_stmt_20.isNull(_columnIndexOfMerchantName)) {
              _tmpMerchantName = null
            } else {
              _tmpMerchantName = _stmt_20.getText(_columnIndexOfMerchantName)
            }
            val _tmpAccountNumber: String = _stmt_20.getText(_columnIndexOfAccountNumber_0)
            val _tmpBankName: String = _stmt_20.getText(_columnIndexOfBankName_0)
            val _tmpAccountId: Long?
            if (_stmt_20.isNull(_columnIndexOfAccountId)) {
              _tmpAccountId = null
            } else {
              // accountId is nullable; a transaction not linked to an account keeps null.
              _tmpAccountId = _stmt_20.getLong(_columnIndexOfAccountId)
            }
            val _tmpTimestamp_1: Long = _stmt_20.getLong(_columnIndexOfTimestamp_1)
            val _tmpBalance: Double?
            if (_stmt_20.isNull(_columnIndexOfBalance)) {
              _tmpBalance = null
            } else {
              _tmpBalance = _stmt_20.getDouble(_columnIndexOfBalance)
            }
            val _tmpReferenceNumber: String?
            if (_stmt_20.isNull(_columnIndexOfReferenceNumber)) {
              _tmpReferenceNumber = null
            } else {
              _tmpReferenceNumber = _stmt_20.getText(_columnIndexOfReferenceNumber)
            }
            // The stored category is converted by toMerchantCategory, not by the message category
            // converter.
            val _tmpCategory_3: MerchantCategory = toMerchantCategory(_stmt_20.getText(_columnIndexOfCategory_1))
            val _tmpRawSmsId: Long = _stmt_20.getLong(_columnIndexOfRawSmsId)
            val _tmpNote: String?
            if (_stmt_20.isNull(_columnIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _stmt_20.getText(_columnIndexOfNote)
            }
            // Arguments follow TransactionEntity's constructor order, which matches the read order
            // above.
            _result_11 = TransactionEntity(_tmpId_4,_tmpAmount,_tmpType,_tmpMerchantName,_tmpAccountNumber,_tmpBankName,_tmpAccountId,_tmpTimestamp_1,_tmpBalance,_tmpReferenceNumber,_tmpCategory_3,_tmpRawSmsId,_tmpNote)
          } else {
            // No transaction for this rawSmsId gives null.
            _result_11 = null
          }
          return _result_11
        } finally {
          _stmt_20.close()
        }
      }
      23 -> {
        // True for messages received within the last ten minutes.
        val message: MessageEntity = p0 as MessageEntity
        // The bound is inclusive. With arg = 1,000,000 the cutoff is 400,000, so timestamps of
        // 400,000 and above pass. arg must use the same millisecond time base as timestamp.
        return message.timestamp >= (arg - 600000L)
      }
      24 -> {
        val message_0: MessageEntity = p0 as MessageEntity
        // The comparison is strict. With arg = 10, id 11 passes and id 10 does not, so arg acts as
        // an exclusive lower bound on id.
        return message_0.id > arg
      }
      else -> {
        // Any id outside 0 to 24 ignores p0 and returns arg itself as a boxed Long.
        return arg
      }
    }
  }
}
