/*
 * Reads the newest rows of the transactions table, up to limit, and maps each one to a
 * TransactionEntity. It is a function of a SQLiteConnection, so it can be handed to
 * performSuspending as the block; getAllForBackup does this with a limit of -1. The dao supplies
 * the shared Converters, which turn stored text back into TransactionType and MerchantCategory.
 * One invoke call prepares, binds, steps and closes its own statement.
 */
package app.talrafen.data.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType

/**
 * limit is bound as the SQL LIMIT. A limit of 0 gives an empty list, and a negative value such as
 * -1 leaves the row count unbounded in SQLite.
 */
public class RecentTransactionsLambda(
  public val limit: Int,
  public val dao: TransactionDao_Impl,
) : Function1<SQLiteConnection, MutableList<TransactionEntity>> {
  override fun invoke(_connection: SQLiteConnection): MutableList<TransactionEntity> {
    val _sql: String = "SELECT * FROM transactions ORDER BY timestamp DESC LIMIT ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // The LIMIT is the only placeholder. The Int is widened to Long because SQLite binds integers
    // as 64-bit values.
    _stmt.bindLong(_argIndex, limit.toLong())
    try {
      // Columns are looked up by name, so the order in which SELECT * returns them does not
      // matter. A missing column throws before any row is read.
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
        // Nullable columns are tested with isNull before they are read, because a numeric read of
        // NULL does not give null. For example, a NULL balance read with getDouble would come back
        // as 0.0 and look like a real zero balance.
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
        _item =
            TransactionEntity(_tmpId,_tmpAmount,_tmpType,_tmpMerchantName,_tmpAccountNumber,_tmpBankName,_tmpAccountId,_tmpTimestamp,_tmpBalance,_tmpReferenceNumber,_tmpCategory,_tmpRawSmsId,_tmpNote)
        _result.add(_item)
      }
      return _result
    } finally {
      // The finally block releases the statement even when a converter or a column lookup throws
      // partway through the rows.
      _stmt.close()
    }
  }
}
