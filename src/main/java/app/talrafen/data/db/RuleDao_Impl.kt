/*
 * Runs the rules table's SQL for RuleDao on the RoomDatabase it is given. Reads go through
 * performSuspending as read-only with no transaction, and writes go through it as writable inside
 * one. observeAll uses createFlow, so it re-queries whenever the invalidation tracker reports a
 * change to rules. Every read funnels into readRules, which maps rows to RuleEntity by column
 * name, and every delete or update funnels into write; inserts share one adapter built in init.
 */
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

/** Room DAO for the `rules` table. */
public class RuleDao_Impl(
  __db: RoomDatabase,
) : RuleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRuleEntity: EntityInsertAdapter<RuleEntity>
  init {
    this.__db = __db
    // Built once per DAO; the ? placeholders follow the column order of createQuery, so bind's
    // indexes 1 to 9 must follow that list.
    this.__insertAdapterOfRuleEntity = object : EntityInsertAdapter<RuleEntity>() {
      // With OR REPLACE, an existing row with the same id is deleted and the new one inserted, so
      // every column takes the new entity's value.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `rules` (`id`,`name`,`priority`,`matchJson`,`actionJson`,`isUserDefined`,`source`,`createdAt`,`enabled`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RuleEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.priority.toLong())
        statement.bindText(4, entity.matchJson)
        statement.bindText(5, entity.actionJson)
        // Booleans are stored as 1 or 0, and readRules reads back any nonzero value as true.
        statement.bindLong(6, if (entity.isUserDefined) 1L else 0L)
        statement.bindText(7, entity.source)
        statement.bindLong(8, entity.createdAt)
        statement.bindLong(9, if (entity.enabled) 1L else 0L)
      }
    }
  }

  /**
   * The false argument runs each query outside a transaction; the flow emits a fresh list after
   * every tracked change to rules.
   */
  public override fun observeAll(): Flow<List<RuleEntity>> = createFlow(__db, false, arrayOf("rules")) { _connection ->
    readRules(_connection, "SELECT * FROM rules ORDER BY priority DESC, createdAt ASC") {}
  }

  public override suspend fun getAll(): List<RuleEntity> = performSuspending(__db, true, false) { _connection ->
    readRules(_connection, "SELECT * FROM rules ORDER BY priority DESC, createdAt ASC") {}
  }

  /**
   * id is the primary key, so at most one row matches, and firstOrNull turns no match into null.
   */
  public override suspend fun getById(id: String): RuleEntity? = performSuspending(__db, true, false) { _connection ->
    readRules(_connection, "SELECT * FROM rules WHERE id = ?") { it.bindText(1, id) }.firstOrNull()
  }

  /**
   * There is no ORDER BY here, so the row order is whatever SQLite returns, unlike getAll.
   */
  public override suspend fun getAllForBackup(): List<RuleEntity> = performSuspending(__db, true, false) { _connection ->
    readRules(_connection, "SELECT * FROM rules") {}
  }

  /**
   * Prepares the statement, lets bind fill its parameters and resolves each column by name,
   * throwing if one is absent. It then collects one RuleEntity per row; an empty result gives an
   * empty list.
   */
  private fun readRules(_connection: SQLiteConnection, _sql: String, bind: (SQLiteStatement) -> Unit): List<RuleEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _columnIndexOfMatchJson: Int = getColumnIndexOrThrow(_stmt, "matchJson")
      val _columnIndexOfActionJson: Int = getColumnIndexOrThrow(_stmt, "actionJson")
      val _columnIndexOfIsUserDefined: Int = getColumnIndexOrThrow(_stmt, "isUserDefined")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _result: MutableList<RuleEntity> = mutableListOf()
      while (_stmt.step()) {
        // Arguments are positional and must follow RuleEntity's constructor order; for example,
        // the seventh is source.
        _result.add(RuleEntity(
          _stmt.getText(_columnIndexOfId),
          _stmt.getText(_columnIndexOfName),
          _stmt.getLong(_columnIndexOfPriority).toInt(),
          _stmt.getText(_columnIndexOfMatchJson),
          _stmt.getText(_columnIndexOfActionJson),
          _stmt.getLong(_columnIndexOfIsUserDefined).toInt() != 0,
          _stmt.getText(_columnIndexOfSource),
          _stmt.getLong(_columnIndexOfCreatedAt),
          _stmt.getLong(_columnIndexOfEnabled).toInt() != 0,
        ))
      }
      return _result
    } finally {
      // The statement is closed even when binding, the column lookup or the mapping throws.
      _stmt.close()
    }
  }

  public override suspend fun upsert(rule: RuleEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRuleEntity.insert(_connection, rule)
  }

  /**
   * The whole list is inserted in one transaction, so an exception part way through keeps none of
   * it.
   */
  public override suspend fun insertAll(rules: List<RuleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRuleEntity.insert(_connection, rules)
  }

  public override suspend fun deleteById(id: String): Unit = write("DELETE FROM rules WHERE id = ?") { it.bindText(1, id) }

  public override suspend fun deleteBySource(source: String): Unit = write("DELETE FROM rules WHERE source = ?") { it.bindText(1, source) }

  /**
   * An id with no matching row updates nothing and raises no error.
   */
  public override suspend fun setEnabled(id: String, enabled: Boolean): Unit = write("UPDATE rules SET enabled = ? WHERE id = ?") {
    it.bindLong(1, if (enabled) 1L else 0L)
    it.bindText(2, id)
  }

  /**
   * Shared by the delete and update calls: it runs the statement once with step and closes it
   * whatever happens.
   */
  private suspend fun write(_sql: String, bind: (SQLiteStatement) -> Unit): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      bind(_stmt)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    Unit
  }

  public companion object {
    /**
     * The list is empty because every column maps to a String, Int, Long or Boolean; the
     * database's converter map reads this list.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
