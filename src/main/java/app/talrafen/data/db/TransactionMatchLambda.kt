/*
 * Runs the same exact-match lookup as TransactionDao_Impl.findMatchingForTransfer, as a standalone
 * block over a SQLiteConnection. It returns rows whose amount, type and accountNumber equal the
 * given values and whose timestamp lies in windowStart..windowEnd, both ends included. Because it
 * is a function of the connection, it can be passed to performSuspending. It uses the DAO only for
 * its Converters, which turn type into text for the bind and turn stored text back into enums for
 * each row.
 */
package app.talrafen.data.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType

/**
 * All six values are fixed at construction, so an instance always runs the same lookup, and a
 * different search needs a new instance.
 */
public class TransactionMatchLambda(
  public val amount: Double,
  public val dao: TransactionDao_Impl,
  public val type: TransactionType,
  public val accountNumber: String,
  public val windowStart: Long,
  public val windowEnd: Long,
) : Function1<SQLiteConnection, MutableList<TransactionEntity>> {
  override fun invoke(_connection: SQLiteConnection): MutableList<TransactionEntity> {
    // trimMargin strips everything up to each | mark, so the prepared text is plain SQL. There is
    // no ORDER BY, so the order of the matches is not defined.
    val _sql: String = """
            |
            |        SELECT * FROM transactions
            |        WHERE amount = ? AND type = ?
            |          AND accountNumber = ?
            |          AND timestamp BETWEEN ? AND ?
            |        
            """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // amount is compared with =, so only rows holding the identical Double match; 250.0 does not
    // match a stored 249.99.
    _stmt.bindDouble(_argIndex, amount)
    _argIndex = 2
    // type must pass through the same converter that wrote the column, or the text comparison
    // would never match.
    _stmt.bindText(_argIndex, dao.__converters.fromTransactionType(type))
    _argIndex = 3
    _stmt.bindText(_argIndex, accountNumber)
    _argIndex = 4
    _stmt.bindLong(_argIndex, windowStart)
    _argIndex = 5
    _stmt.bindLong(_argIndex, windowEnd)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchantName")
      val _columnIndexOfAccountNumber: Int = getColumnIndexOrThrow(_stmt, "accountNumber")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfAccountId: Int = getColumnIndexOrThrow(_stmt, "accountId")
      val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
      val _columnIndexOfBalance: Int = getColumnIndexOrThrow(_stmt, "balance")
      val _columnIndexOfReferenceNumber: Int = getColumnIndexOrThrow(_stmt, "referenceNumber")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfRawSmsId: Int = getColumnIndexOrThrow(_stmt, "rawSmsId")
      val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
      val _result: MutableList<TransactionEntity> = mutableListOf<TransactionEntity>()
      while (_stmt.step()) {
        val _item: TransactionEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpAmount: Double
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
        val _tmpType: TransactionType
        _tmpType = dao.__converters.toTransactionType(_stmt.getText(_columnIndexOfType))
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpAccountNumber: String
        _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber)
        val _tmpBankName: String
        _tmpBankName = _stmt.getText(_columnIndexOfBankName)
        // isNull is checked first because a NULL read as a number comes back as 0, and otherwise
        // an accountId of 0 and a missing accountId would look alike.
        val _tmpAccountId: Long?
        if (_stmt.isNull(_columnIndexOfAccountId)) {
          _tmpAccountId = null
        } else {
          _tmpAccountId = _stmt.getLong(_columnIndexOfAccountId)
        }
        val _tmpTimestamp: Long
        _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
        val _tmpBalance: Double?
        if (_stmt.isNull(_columnIndexOfBalance)) {
          _tmpBalance = null
        } else {
          _tmpBalance = _stmt.getDouble(_columnIndexOfBalance)
        }
        val _tmpReferenceNumber: String?
        if (_stmt.isNull(_columnIndexOfReferenceNumber)) {
          _tmpReferenceNumber = null
        } else {
          _tmpReferenceNumber = _stmt.getText(_columnIndexOfReferenceNumber)
        }
        val _tmpCategory: MerchantCategory
        _tmpCategory = dao.__converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
        val _tmpRawSmsId: Long
        _tmpRawSmsId = _stmt.getLong(_columnIndexOfRawSmsId)
        val _tmpNote: String?
        if (_stmt.isNull(_columnIndexOfNote)) {
          _tmpNote = null
        } else {
          _tmpNote = _stmt.getText(_columnIndexOfNote)
        }
        _item = TransactionEntity(_tmpId,_tmpAmount,_tmpType,_tmpMerchantName,_tmpAccountNumber,_tmpBankName,_tmpAccountId,_tmpTimestamp,_tmpBalance,_tmpReferenceNumber,_tmpCategory,_tmpRawSmsId,_tmpNote)
        _result.add(_item)
      }
      return _result
    } finally {
      // Closed in finally, so the statement is released even when mapping a row throws.
      _stmt.close()
    }
  }
}
