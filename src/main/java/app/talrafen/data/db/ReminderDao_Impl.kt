package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** Room DAO for the `reminders` table. */
public class ReminderDao_Impl(
  __db: RoomDatabase,
) : ReminderDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfReminderEntity: EntityInsertAdapter<ReminderEntity>

  private val __converters: Converters = Converters()
  init {
    this.__db = __db
    this.__insertAdapterOfReminderEntity = object : EntityInsertAdapter<ReminderEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `reminders` (`id`,`type`,`dueDate`,`totalDue`,`minDue`,`accountLast4`,`bankName`,`label`,`rawSmsId`,`createdAt`,`dismissedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
        fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
        fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
        fun double(index: Int, value: Double?) = if (value == null) statement.bindNull(index) else statement.bindDouble(index, value)
        statement.bindLong(1, entity.id)
        statement.bindText(2, __converters.fromReminderType(entity.type))
        long(3, entity.dueDate)
        double(4, entity.totalDue)
        double(5, entity.minDue)
        text(6, entity.accountLast4)
        text(7, entity.bankName)
        text(8, entity.label)
        statement.bindLong(9, entity.rawSmsId)
        statement.bindLong(10, entity.createdAt)
        long(11, entity.dismissedAt)
      }
    }
  }

  public override suspend fun insert(reminder: ReminderEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insertAndReturnId(_connection, reminder)
  }

  public override suspend fun insertAll(reminders: List<ReminderEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReminderEntity.insert(_connection, reminders)
  }

  public override fun observeAll(): Flow<List<ReminderEntity>> = createFlow(__db, false, arrayOf("reminders")) { _connection ->
    readReminders(_connection, "SELECT * FROM reminders ORDER BY dueDate ASC") {}
  }

  public override suspend fun upcoming(now: Long): List<ReminderEntity> = performSuspending(__db, true, false) { _connection ->
    readReminders(_connection, "SELECT * FROM reminders WHERE dismissedAt IS NULL AND dueDate IS NOT NULL AND dueDate > ? ORDER BY dueDate ASC") { it.bindLong(1, now) }
  }

  public override suspend fun getById(id: Long): ReminderEntity? = performSuspending(__db, true, false) { _connection ->
    readReminders(_connection, "SELECT * FROM reminders WHERE id = ?") { it.bindLong(1, id) }.firstOrNull()
  }

  public override suspend fun getAllForBackup(): List<ReminderEntity> = performSuspending(__db, true, false) { _connection ->
    readReminders(_connection, "SELECT * FROM reminders") {}
  }

  private fun readReminders(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit): List<ReminderEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfDueDate: Int = getColumnIndexOrThrow(_stmt, "dueDate")
      val _columnIndexOfTotalDue: Int = getColumnIndexOrThrow(_stmt, "totalDue")
      val _columnIndexOfMinDue: Int = getColumnIndexOrThrow(_stmt, "minDue")
      val _columnIndexOfAccountLast4: Int = getColumnIndexOrThrow(_stmt, "accountLast4")
      val _columnIndexOfBankName: Int = getColumnIndexOrThrow(_stmt, "bankName")
      val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
      val _columnIndexOfRawSmsId: Int = getColumnIndexOrThrow(_stmt, "rawSmsId")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfDismissedAt: Int = getColumnIndexOrThrow(_stmt, "dismissedAt")
      val _result: MutableList<ReminderEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(ReminderEntity(
          id = _stmt.getLong(_columnIndexOfId),
          type = __converters.toReminderType(_stmt.getText(_columnIndexOfType)),
          dueDate = if (_stmt.isNull(_columnIndexOfDueDate)) null else _stmt.getLong(_columnIndexOfDueDate),
          totalDue = if (_stmt.isNull(_columnIndexOfTotalDue)) null else _stmt.getDouble(_columnIndexOfTotalDue),
          minDue = if (_stmt.isNull(_columnIndexOfMinDue)) null else _stmt.getDouble(_columnIndexOfMinDue),
          accountLast4 = if (_stmt.isNull(_columnIndexOfAccountLast4)) null else _stmt.getText(_columnIndexOfAccountLast4),
          bankName = if (_stmt.isNull(_columnIndexOfBankName)) null else _stmt.getText(_columnIndexOfBankName),
          label = if (_stmt.isNull(_columnIndexOfLabel)) null else _stmt.getText(_columnIndexOfLabel),
          rawSmsId = _stmt.getLong(_columnIndexOfRawSmsId),
          createdAt = _stmt.getLong(_columnIndexOfCreatedAt),
          dismissedAt = if (_stmt.isNull(_columnIndexOfDismissedAt)) null else _stmt.getLong(_columnIndexOfDismissedAt),
        ))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun dismiss(id: Long, at: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE reminders SET dismissedAt = ? WHERE id = ?")
    try {
      _stmt.bindLong(1, at)
      _stmt.bindLong(2, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  public override suspend fun deleteByRawSmsId(rawSmsId: Long) {
    performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(20, rawSmsId))
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM reminders")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
