/*
 * Implements TransactionDao on Room's connection API. Each query prepares SQL on a connection,
 * binds its parameters by position, steps through the rows and maps each row to a
 * TransactionEntity, then closes the statement in a finally block. Writes run through
 * performSuspending in a read-write transaction, and one-shot reads run read-only without a
 * transaction. The two filtered listings are wrapped in createFlow, so they run again whenever the
 * transactions table changes. Enum fields cross the SQL boundary as text through the shared
 * __converters, which the lambda classes in this package also reach through their dao reference.
 */
package app.talrafen.data.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.MerchantCategory
import app.talrafen.domain.model.TransactionType
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The constructor takes only __db. The init block stores it together with both adapters, so every
 * field is set before any DAO method can run.
 */
class TransactionDao_Impl(
  __db: RoomDatabase,
) : TransactionDao {
  /**
   * The database handle that every method passes to performSuspending or createFlow. It is
   * assigned in init.
   */
  val __db: RoomDatabase

  /**
   * One Converters instance serves every bind and every row mapping here, and also the lambda
   * classes that receive this DAO. It turns enums into text on write and turns that text back into
   * enums on read, so the two directions must stay in step.
   */
  val __converters: Converters = Converters()

  /**
   * Built in init. Its SQL is INSERT OR IGNORE, so a row that hits a primary-key or uniqueness
   * conflict is skipped instead of raising an error.
   */
  val __insertAdapterOfTransactionEntity: EntityInsertAdapter<TransactionEntity>

  /**
   * Built in init. It finds the existing row by id and rewrites every column of it.
   */
  val __updateAdapterOfTransactionEntity: EntityDeleteOrUpdateAdapter<TransactionEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfTransactionEntity = object : EntityInsertAdapter<TransactionEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL. When id is an integer primary key, SQLite then
      // assigns a fresh id, while any other id is written as given. Example: id 0 is stored under
      // a new id; id 42 is stored as 42, unless row 42 already exists, in which case OR IGNORE
      // skips it.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `transactions` (`id`,`amount`,`type`,`merchantName`,`accountNumber`,`bankName`,`accountId`,`timestamp`,`balance`,`referenceNumber`,`category`,`rawSmsId`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 13 columns in the order the INSERT lists them. Indexes 1 to 13 must stay aligned
      // with that column list whenever a field is added or moved.
      protected override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.amount)
        // Enums are stored as converter text. The queries below that compare type against literals
        // such as 'DEBIT' depend on this exact text.
        statement.bindText(3, __converters.fromTransactionType(entity.type))
        val _tmpMerchantName: String? = entity.merchantName
        // A null field is bound as SQL NULL, so the column stores NULL. The readers detect this
        // with isNull.
        if (_tmpMerchantName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMerchantName)
        }
        statement.bindText(5, entity.accountNumber)
        statement.bindText(6, entity.bankName)
        val _tmpAccountId: Long? = entity.accountId
        if (_tmpAccountId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAccountId)
        }
        statement.bindLong(8, entity.timestamp)
        // As with merchantName, a null balance is stored as SQL NULL rather than 0.0. This keeps
        // an unknown balance apart from a zero balance.
        val _tmpBalance: Double? = entity.balance
        if (_tmpBalance == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpBalance)
        }
        val _tmpReferenceNumber: String? = entity.referenceNumber
        if (_tmpReferenceNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReferenceNumber)
        }
        statement.bindText(11, __converters.fromMerchantCategory(entity.category))
        statement.bindLong(12, entity.rawSmsId)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNote)
        }
      }
    }
    this.__updateAdapterOfTransactionEntity = object : EntityDeleteOrUpdateAdapter<TransactionEntity>() {
      // Placeholder 14 in the WHERE clause is bound to entity.id again, so the row is found by its
      // id; if no row has that id, nothing changes. OR ABORT makes a constraint violation fail the
      // statement and undo that statement's changes.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `transactions` SET `id` = ?,`amount` = ?,`type` = ?,`merchantName` = ?,`accountNumber` = ?,`bankName` = ?,`accountId` = ?,`timestamp` = ?,`balance` = ?,`referenceNumber` = ?,`category` = ?,`rawSmsId` = ?,`note` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: TransactionEntity) {
        // Placeholders 1 to 13 mirror the insert binding exactly. Only the extra 14th placeholder
        // differs.
        statement.bindLong(1, entity.id)
        statement.bindDouble(2, entity.amount)
        statement.bindText(3, __converters.fromTransactionType(entity.type))
        val _tmpMerchantName: String? = entity.merchantName
        if (_tmpMerchantName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMerchantName)
        }
        statement.bindText(5, entity.accountNumber)
        statement.bindText(6, entity.bankName)
        val _tmpAccountId: Long? = entity.accountId
        if (_tmpAccountId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpAccountId)
        }
        statement.bindLong(8, entity.timestamp)
        val _tmpBalance: Double? = entity.balance
        if (_tmpBalance == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpBalance)
        }
        val _tmpReferenceNumber: String? = entity.referenceNumber
        if (_tmpReferenceNumber == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpReferenceNumber)
        }
        statement.bindText(11, __converters.fromMerchantCategory(entity.category))
        statement.bindLong(12, entity.rawSmsId)
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpNote)
        }
        // This is the same id as placeholder 1, so SET id = ? leaves the key unchanged. This
        // adapter cannot move a row to a new id.
        statement.bindLong(14, entity.id)
      }
    }
  }

  /**
   * Runs in a read-write transaction. Because the adapter's SQL is INSERT OR IGNORE, the result is
   * the id Room reports for the insert: the new row id, or -1 when the conflicting row was
   * skipped.
   */
  public override suspend fun insert(transaction: TransactionEntity): Long? = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfTransactionEntity.insertAndReturnId(_connection, transaction)
    _result
  }

  /**
   * Runs the same adapter and SQL as insert, so the two methods behave identically, including on
   * conflict.
   */
  public override suspend fun insertIgnore(transaction: TransactionEntity): Long? = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insertAndReturnId(_connection, transaction)
  }

  /**
   * Runs the update adapter in a read-write transaction. An entity whose id is not in the table is
   * left unwritten, and no error is raised.
   */
  public override suspend fun update(transaction: TransactionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfTransactionEntity.handle(_connection, transaction)
  }

  /**
   * Emits the rows whose timestamp lies from fromTs to toTs inclusive, newest first, narrowed by
   * each non-null filter; a null filter matches every row. The Flow runs the query again whenever
   * the transactions table is invalidated, so collectors see later inserts, updates and deletes.
   */
  public override fun getTransactions(
    fromTs: Long,
    toTs: Long,
    category: MerchantCategory?,
    type: TransactionType?,
    bankName: String?,
  ): Flow<List<TransactionEntity>> {
    // Each optional filter has the form (? IS NULL OR col = ?), which takes two placeholders for
    // one argument, so each filter is bound twice in a row. With category null, placeholders 3 and
    // 4 are NULL and the first test is true for every row. With a category given, both
    // placeholders receive its converter text and only equal rows pass. BETWEEN includes both
    // ends, so fromTs 1000 and toTs 2000 keep rows stamped exactly 1000 or 2000.
    val _sql: String = "\n        SELECT * FROM transactions\n        WHERE timestamp BETWEEN ? AND ?\n        AND (? IS NULL OR category = ?)\n        AND (? IS NULL OR type = ?)\n        AND (? IS NULL OR bankName = ?)\n        ORDER BY timestamp DESC\n        "
    // createFlow is given inTransaction false and the table list containing transactions. The
    // block below runs once per emission, on first collection and after each change to that table,
    // and each run builds a fresh list.
    return createFlow(__db, false, arrayOf("transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fromTs)
      _argIndex = 2
      _stmt.bindLong(_argIndex, toTs)
      _argIndex = 3
      // Position 3 is the IS NULL test and position 4 is the equality, and both get the same
      // value. Swapping or dropping either one would shift every later placeholder.
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromMerchantCategory(category))
      }
      _argIndex = 4
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromMerchantCategory(category))
      }
      _argIndex = 5
      if (type == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromTransactionType(type))
      }
      _argIndex = 6
      if (type == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromTransactionType(type))
      }
      _argIndex = 7
      if (bankName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bankName)
      }
      _argIndex = 8
      if (bankName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bankName)
      }
      // The statement is closed in finally, so it is released even if a converter throws on a
      // stored value partway through the rows.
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
        // step() returns true once per row and false after the last one. When nothing matches, the
        // result is an empty list, not null.
        while (_stmt.step()) {
          val _item: TransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpType: TransactionType
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          // accountNumber and bankName map to non-null fields, so they are read straight as text
          // with no NULL check.
          val _tmpAccountNumber: String
          _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber)
          val _tmpBankName: String
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          // isNull is checked first because a NULL accountId read with getLong would come back as
          // 0. That could not be told apart from a real id of 0.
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
          val _tmpRawSmsId: Long
          _tmpRawSmsId = _stmt.getLong(_columnIndexOfRawSmsId)
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          // The constructor arguments are positional. Their order must match TransactionEntity's
          // parameter list, as the bind code above does.
          _item = TransactionEntity(_tmpId,_tmpAmount,_tmpType,_tmpMerchantName,_tmpAccountNumber,_tmpBankName,_tmpAccountId,_tmpTimestamp,_tmpBalance,_tmpReferenceNumber,_tmpCategory,_tmpRawSmsId,_tmpNote)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Follows the same pattern as getTransactions and adds an accountNumber filter. The parameter
   * order differs: here type comes before category, while getTransactions takes category before
   * type, so positional callers must check which method they are calling.
   */
  public override fun getTransactionsFlow(
    fromTs: Long,
    toTs: Long,
    type: TransactionType?,
    category: MerchantCategory?,
    accountNumber: String?,
    bankName: String?,
  ): Flow<List<TransactionEntity>> {
    // Four optional filters give ten placeholders: 1 and 2 for the time range, then the pairs 3-4
    // for type, 5-6 for category, 7-8 for accountNumber and 9-10 for bankName. Example: with only
    // bankName set, positions 3 to 8 are bound to NULL and positions 9 and 10 to the bank name.
    val _sql: String = "\n        SELECT * FROM transactions\n        WHERE timestamp BETWEEN ? AND ?\n        AND (? IS NULL OR type = ?)\n        AND (? IS NULL OR category = ?)\n        AND (? IS NULL OR accountNumber = ?)\n        AND (? IS NULL OR bankName = ?)\n        ORDER BY timestamp DESC\n        "
    return createFlow(__db, false, arrayOf("transactions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, fromTs)
      _argIndex = 2
      _stmt.bindLong(_argIndex, toTs)
      _argIndex = 3
      if (type == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromTransactionType(type))
      }
      _argIndex = 4
      if (type == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromTransactionType(type))
      }
      _argIndex = 5
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromMerchantCategory(category))
      }
      _argIndex = 6
      if (category == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, __converters.fromMerchantCategory(category))
      }
      // accountNumber is compared for exact equality, so a value with different spacing or length
      // matches nothing.
      _argIndex = 7
      if (accountNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, accountNumber)
      }
      _argIndex = 8
      if (accountNumber == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, accountNumber)
      }
      _argIndex = 9
      if (bankName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bankName)
      }
      _argIndex = 10
      if (bankName == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, bankName)
      }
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
        // The row mapping is the same in every query of this class. A column added to
        // TransactionEntity has to be read in each copy and in the lambda classes of this package.
        val _result: MutableList<TransactionEntity> = mutableListOf<TransactionEntity>()
        while (_stmt.step()) {
          val _item: TransactionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAmount: Double
          _tmpAmount = _stmt.getDouble(_columnIndexOfAmount)
          val _tmpType: TransactionType
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows with exactly this amount, type and account number whose timestamp lies in
   * windowStart..windowEnd, both ends included. amount is compared with =, so 100.0 does not match
   * a stored 100.001. The SQL has no ORDER BY, so the order of the rows is not defined.
   */
  public override suspend fun findMatchingForTransfer(
    amount: Double,
    type: TransactionType,
    accountNumber: String,
    windowStart: Long,
    windowEnd: Long,
  ): List<TransactionEntity> {
    val _sql: String = "\n        SELECT * FROM transactions\n        WHERE amount = ? AND type = ?\n          AND accountNumber = ?\n          AND timestamp BETWEEN ? AND ?\n        "
    // The flags are (database, isReadOnly = true, inTransaction = false): the read runs read-only
    // without a transaction, the reverse of the write methods.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, amount)
      _argIndex = 2
      // type is bound as converter text, so it compares against the stored text form.
      _stmt.bindText(_argIndex, __converters.fromTransactionType(type))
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
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts the DEBIT and CREDIT rows of one account: rows linked to accountId, plus unlinked rows
   * (accountId NULL) whose bankName and accountNumber both match. Example with accountId 7: a row
   * with accountId 7 counts, and a row with accountId NULL and the same bank and number counts. A
   * row with accountId 9 and the same bank and number does not count, because it is linked to
   * another account.
   */
  public override suspend fun countByBankAndTail(
    bankName: String,
    accountNumber: String,
    accountId: Long,
  ): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = """
        |
        |        SELECT COUNT(*) FROM transactions
        |        WHERE (accountId = ?
        |            OR (accountId IS NULL AND bankName = ? AND accountNumber = ?))
        |        AND type IN ('DEBIT', 'CREDIT')
        |        
        """.trimMargin()
    // The IN list compares against literal text. It counts only rows whose type column holds
    // exactly 'DEBIT' or 'CREDIT' as the converter writes them, and every other type is left out.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, accountId)
    _argIndex = 2
    _stmt.bindText(_argIndex, bankName)
    _argIndex = 3
    _stmt.bindText(_argIndex, accountNumber)
    try {
      val _result: Int
      // COUNT(*) returns one row even when nothing matches, and that row holds 0. The else branch
      // only covers a step that yields no row at all.
      if (_stmt.step()) {
        // Column 0 holds the count. It is read as a Long and narrowed to the Int the interface
        // returns.
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the newest limit rows by timestamp, with no filter. This is the same query as
   * RecentTransactionsLambda, which getAllForBackup runs with limit -1.
   */
  public override suspend fun getRecentTransactions(limit: Int): List<TransactionEntity> {
    val _sql: String = "SELECT * FROM transactions ORDER BY timestamp DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit.toLong())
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
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds both legs of a possible transfer: debits on debitAccountNumber and credits on
   * creditAccountNumber, all with exactly this amount and a timestamp inside the inclusive window,
   * oldest first. Example: amount 500.0 with debit account A and credit account B returns a DEBIT
   * on A and a CREDIT on B if they exist, while a CREDIT on A is excluded. The list can hold any
   * number of rows on each side, including none.
   */
  public override suspend fun findTransferPair(
    amount: Double,
    debitAccountNumber: String,
    creditAccountNumber: String,
    windowStart: Long,
    windowEnd: Long,
  ): List<TransactionEntity> {
    // The literals 'DEBIT' and 'CREDIT' are compared with the stored type text. Placeholder 4
    // belongs to the DEBIT branch and placeholder 5 to the CREDIT branch, so swapping the two
    // account arguments swaps the side each account is searched on.
    val _sql: String = "\n        SELECT * FROM transactions\n        WHERE amount = ?\n          AND timestamp BETWEEN ? AND ?\n          AND (\n            (type = 'DEBIT' AND accountNumber = ?)\n            OR\n            (type = 'CREDIT' AND accountNumber = ?)\n          )\n        ORDER BY timestamp ASC\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindDouble(_argIndex, amount)
      _argIndex = 2
      _stmt.bindLong(_argIndex, windowStart)
      _argIndex = 3
      _stmt.bindLong(_argIndex, windowEnd)
      _argIndex = 4
      _stmt.bindText(_argIndex, debitAccountNumber)
      _argIndex = 5
      _stmt.bindText(_argIndex, creditAccountNumber)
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
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the newest rows for one account, up to limit. The subquery finds the account's id in
   * the accounts table from its number and bank. Rows linked to that id are returned, together
   * with unlinked rows that carry the same number and bank. If no account matches, the subquery
   * gives NULL, t.accountId = NULL is never true, and only the unlinked rows come back.
   */
  public override suspend fun searchTransactions(
    accountNumber: String,
    bankName: String,
    limit: Int,
  ): List<TransactionEntity> {
    // accountNumber and bankName are each bound twice: at 1 and 2 for the subquery, and at 3 and 4
    // for the unlinked-row test. LIMIT 1 has no ORDER BY, so if several accounts share the same
    // number and bank, SQLite takes whichever it finds first.
    val _sql: String = "\n        SELECT t.* FROM transactions t\n        WHERE t.accountId = (\n            SELECT a.id FROM accounts a\n            WHERE a.accountNumber = ? AND a.bankName = ? LIMIT 1\n        )\n        OR (t.accountId IS NULL AND t.accountNumber = ? AND t.bankName = ?)\n        ORDER BY t.timestamp DESC LIMIT ?\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, accountNumber)
      _argIndex = 2
      _stmt.bindText(_argIndex, bankName)
      _argIndex = 3
      _stmt.bindText(_argIndex, accountNumber)
      _argIndex = 4
      _stmt.bindText(_argIndex, bankName)
      _argIndex = 5
      // limit is the fifth placeholder. A limit of 0 returns nothing, and a negative value removes
      // the cap.
      _stmt.bindLong(_argIndex, limit.toLong())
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
          _tmpType = __converters.toTransactionType(_stmt.getText(_columnIndexOfType))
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
          _tmpCategory = __converters.toMerchantCategory(_stmt.getText(_columnIndexOfCategory))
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }
  /** Every row, newest first: a negative LIMIT means no limit to SQLite. */
  public override suspend fun getAllForBackup(): List<TransactionEntity> = performSuspending(__db, true, false, RecentTransactionsLambda(-1, this))

  /**
   * A single step executes the DELETE. There is no WHERE clause, so every row of the table is
   * removed, inside a read-write transaction.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM transactions")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  /**
   * Inserts the whole list in one transaction with the OR IGNORE insert. Conflicting rows are
   * skipped while the rest are stored, and no ids are returned. An empty list stores nothing.
   */
  public override suspend fun insertAll(transactions: List<TransactionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTransactionEntity.insert(_connection, transactions)
  }

  /**
   * Runs read-only without a transaction, and the count is whatever the block passed as the last
   * argument returns.
   */
  public override suspend fun countFor(accountId: Long, excludedId: Long): Int = performSuspending(__db, true, false, MessageDao_ImplLambda62(accountId, excludedId, 1))

  /**
   * The block's result is cast to Int, so a result of any other type throws ClassCastException
   * here.
   */
  public override suspend fun countForAccountNumber(bankName: String, accountNumber: String, excludedId: Long): Int = performSuspending(__db, true, false, MessageDaoLambda21(bankName, accountNumber, excludedId, 3)) as Int

  /**
   * The result is cast to TransactionEntity?, so a null result passes through as null.
   */
  public override suspend fun findByRawSmsId(rawSmsId: Long): TransactionEntity? = performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(22, rawSmsId)) as TransactionEntity?

  public override suspend fun deleteByRawSmsId(rawSmsId: Long) {
    // Runs in a read-write transaction, like the other deletes and updates in this class.
    performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(21, rawSmsId))
  }

  public override suspend fun updateNote(id: Long, note: String?) {
    // Runs in a read-write transaction. note may be null and is passed to the block unchanged.
    performSuspending(__db, false, true, MessageDaoLambda48(1, id, note))
  }

  public companion object {
    /**
     * Returns an empty list: no type converters are supplied from outside, because this class
     * creates its own Converters in __converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
