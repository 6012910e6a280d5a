/*
 * Stores and loads AccountEntity rows in the accounts table through a Room database. Two statement
 * adapters are built once in init and shared by the write methods: an INSERT OR REPLACE adapter
 * for upsert and insertAll, and an UPDATE adapter for update. Read methods prepare their own SQL,
 * find each column's index by name, step through the rows and rebuild entities. The account type
 * passes through one Converters instance as text in both directions, and the three nullable
 * doubles are written and read as SQL NULL when absent. Every statement prepared here is closed in
 * a finally block.
 */
package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.EntityDeleteOrUpdateAdapter as EntityUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import app.talrafen.domain.model.AccountType

@Suppress("CAST_NEVER_SUCCEEDS", "RemoveRedundantQualifierName", "PrivatePropertyName", "UNCHECKED_CAST")
public class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by upsert and insertAll, so both follow the same id and conflict
   * rules.
   */
  private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity>

  private val __updateAdapterOfAccountEntity: EntityUpdateAdapter<AccountEntity>

  /**
   * Made here rather than supplied from outside, which matches getRequiredConverters returning an
   * empty list; the adapters and the readers all use this one instance.
   */
  internal val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfAccountEntity = object : EntityInsertAdapter<AccountEntity>() {
      // nullif(?, 0) binds NULL instead of 0 when entity.id is 0, so a new entity with id 0 is not
      // stored under id 0. OR REPLACE means a row that clashes on a key or unique constraint is
      // deleted and the new row is written in its place.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `accounts` (`id`,`accountNumber`,`bankName`,`type`,`lastKnownBalance`,`creditLimit`,`availableLimit`,`lastUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Bind positions 1 to 8 must match the column order in the query above; a swapped index
      // would write a value into the wrong column.
      protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.accountNumber)
        statement.bindText(3, entity.bankName)
        // The enum is stored as the converter's text form, and the readers turn it back with
        // toAccountType.
        val _tmp: String = __converters.fromAccountType(entity.type)
        statement.bindText(4, _tmp)
        // A null value is bound as SQL NULL rather than a number, and the readers call isNull
        // before getDouble, so a null balance is still null when read back.
        val _tmpLastKnownBalance: Double? = entity.lastKnownBalance
        if (_tmpLastKnownBalance == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLastKnownBalance)
        }
        val _tmpCreditLimit: Double? = entity.creditLimit
        if (_tmpCreditLimit == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpCreditLimit)
        }
        val _tmpAvailableLimit: Double? = entity.availableLimit
        if (_tmpAvailableLimit == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpAvailableLimit)
        }
        statement.bindLong(8, entity.lastUpdated)
      }
    }
    this.__updateAdapterOfAccountEntity = object : EntityUpdateAdapter<AccountEntity>() {
      // Rows are matched by the old id bound at position 9. An entity whose id has no row changes
      // nothing, and OR ABORT stops this statement on a constraint clash.
      protected override fun createQuery(): String = "UPDATE OR ABORT `accounts` SET `id` = ?,`accountNumber` = ?,`bankName` = ?,`type` = ?,`lastKnownBalance` = ?,`creditLimit` = ?,`availableLimit` = ?,`lastUpdated` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.accountNumber)
        statement.bindText(3, entity.bankName)
        val _tmp: String = __converters.fromAccountType(entity.type)
        statement.bindText(4, _tmp)
        val _tmpLastKnownBalance: Double? = entity.lastKnownBalance
        if (_tmpLastKnownBalance == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpLastKnownBalance)
        }
        val _tmpCreditLimit: Double? = entity.creditLimit
        if (_tmpCreditLimit == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpCreditLimit)
        }
        val _tmpAvailableLimit: Double? = entity.availableLimit
        if (_tmpAvailableLimit == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpAvailableLimit)
        }
        statement.bindLong(8, entity.lastUpdated)
        // Key for the WHERE clause
        statement.bindLong(9, entity.id)
      }
    }
  }

  /**
   * performSuspending's flags are isReadOnly = false and inTransaction = true. The returned Long
   * is the row id reported by insertAndReturnId for the written row.
   */
  public override suspend fun upsert(account: AccountEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfAccountEntity.insertAndReturnId(_connection, account)
    _result
  }

  /**
   * The row count from handle is discarded, so a caller cannot tell here whether any row matched.
   */
  public override suspend fun update(account: AccountEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfAccountEntity.handle(_connection, account)
    }
  }

  /**
   * Returns null when no row has both the number and the bank name. With LIMIT 1 at most one
   * entity comes back, and the SQL does not say which one if several rows match.
   */
  public override suspend fun findByNumberAndBank(number: String, bankName: String): AccountEntity? {
    val _sql: String = "SELECT * FROM accounts WHERE accountNumber = ? AND bankName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholder 1 takes the account number and placeholder 2 the bank name, in the order of
        // the WHERE clause.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, number)
        _argIndex = 2
        _stmt.bindText(_argIndex, bankName)
        // Columns are found by name in the SELECT * result, and getColumnIndexOrThrow throws if
        // one is missing. This avoids relying on the table's column order.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAccountNumber: Int = getColumnIndexOrThrow(_stmt, "accountNumber")
        val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfLastKnownBalance: Int = getColumnIndexOrThrow(_stmt, "lastKnownBalance")
        val _columnIndexOfCreditLimit: Int = getColumnIndexOrThrow(_stmt, "creditLimit")
        val _columnIndexOfAvailableLimit: Int = getColumnIndexOrThrow(_stmt, "availableLimit")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _result: AccountEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAccountNumber: String
          _tmpAccountNumber = _stmt.getText(_columnIndexOfAccountNumber)
          val _tmpBankName: String
          _tmpBankName = _stmt.getText(_columnIndexOfBankName)
          val _tmpType: AccountType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // The stored text must be a value toAccountType accepts, or reading fails here.
          _tmpType = __converters.toAccountType(_tmp)
          val _tmpLastKnownBalance: Double?
          if (_stmt.isNull(_columnIndexOfLastKnownBalance)) {
            _tmpLastKnownBalance = null
          } else {
            _tmpLastKnownBalance = _stmt.getDouble(_columnIndexOfLastKnownBalance)
          }
          val _tmpCreditLimit: Double?
          if (_stmt.isNull(_columnIndexOfCreditLimit)) {
            _tmpCreditLimit = null
          } else {
            _tmpCreditLimit = _stmt.getDouble(_columnIndexOfCreditLimit)
          }
          val _tmpAvailableLimit: Double?
          if (_stmt.isNull(_columnIndexOfAvailableLimit)) {
            _tmpAvailableLimit = null
          } else {
            _tmpAvailableLimit = _stmt.getDouble(_columnIndexOfAvailableLimit)
          }
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          _result = AccountEntity(
            id = _tmpId,
            accountNumber = _tmpAccountNumber,
            bankName = _tmpBankName,
            type = _tmpType,
            lastKnownBalance = _tmpLastKnownBalance,
            creditLimit = _tmpCreditLimit,
            availableLimit = _tmpAvailableLimit,
            lastUpdated = _tmpLastUpdated,
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // The finally block closes the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * getAll orders by id, so ids 3, 1 and 2 come back as 1, 2 and 3. getAllForBackup has no ORDER
   * BY and returns rows in whatever order SQLite gives.
   */
  public override suspend fun getAll(): List<AccountEntity> = readAccounts("SELECT * FROM accounts ORDER BY id ASC")

  public override suspend fun getAllForBackup(): List<AccountEntity> = readAccounts("SELECT * FROM accounts")

  /**
   * Shared row mapper for both full-table reads. It runs read-only without a transaction, and an
   * empty table gives an empty list.
   */
  private suspend fun readAccounts(_sql: String): List<AccountEntity> = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAccountNumber: Int = getColumnIndexOrThrow(_stmt, "accountNumber")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLastKnownBalance: Int = getColumnIndexOrThrow(_stmt, "lastKnownBalance")
      val _columnIndexOfCreditLimit: Int = getColumnIndexOrThrow(_stmt, "creditLimit")
      val _columnIndexOfAvailableLimit: Int = getColumnIndexOrThrow(_stmt, "availableLimit")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _result: MutableList<AccountEntity> = mutableListOf()
      // Each successful step yields one entity. Nullable columns use the same isNull check as
      // findByNumberAndBank.
      while (_stmt.step()) {
        _result.add(AccountEntity(
          id = _stmt.getLong(_columnIndexOfId),
          accountNumber = _stmt.getText(_columnIndexOfAccountNumber),
          bankName = _stmt.getText(_columnIndexOfBankName),
          type = __converters.toAccountType(_stmt.getText(_columnIndexOfType)),
          lastKnownBalance = if (_stmt.isNull(_columnIndexOfLastKnownBalance)) null else _stmt.getDouble(_columnIndexOfLastKnownBalance),
          creditLimit = if (_stmt.isNull(_columnIndexOfCreditLimit)) null else _stmt.getDouble(_columnIndexOfCreditLimit),
          availableLimit = if (_stmt.isNull(_columnIndexOfAvailableLimit)) null else _stmt.getDouble(_columnIndexOfAvailableLimit),
          lastUpdated = _stmt.getLong(_columnIndexOfLastUpdated),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The block passed in returns an untyped result that is cast to AccountEntity?.
   */
  public override suspend fun getById(id: Long): AccountEntity? = performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(2, id)) as AccountEntity?

  public override suspend fun deleteById(id: Long) {
    performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(3, id))
  }

  /**
   * DELETE produces no rows, so one step runs it. It runs in a write transaction and returns Unit
   * whatever the row count.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM accounts")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  /**
   * All entities are written with the INSERT OR REPLACE adapter in one write transaction. Entities
   * with id 0 are bound with NULL, clashing rows are replaced, and no ids are returned.
   */
  public override suspend fun insertAll(accounts: List<AccountEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountEntity.insert(_connection, accounts)
  }

  /**
   * Reports that no outside type converters are needed, since __converters is created by this
   * class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
