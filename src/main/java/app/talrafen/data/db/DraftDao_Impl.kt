/*
 * Implements DraftDao. upsert writes through an INSERT OR REPLACE adapter inside a transaction.
 * get runs read-only and delete runs in a transaction. Both pass a selector and the thread id to
 * DraftDaoImplExternalSyntheticLambda1.
 */
package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/** Room DAO for the `drafts` table. */
public class DraftDao_Impl(
  __db: RoomDatabase,
) : DraftDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDraftEntity: EntityInsertAdapter<DraftEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfDraftEntity = object : EntityInsertAdapter<DraftEntity>() {
      // Unlike the attachments adapter, threadId has no nullif, so the given value is stored as it
      // is, 0 included.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `drafts` (`threadId`,`text`,`updatedAt`) VALUES (?,?,?)"

      // Bind indices 1 to 3 must stay in the column order of the query above.
      protected override fun bind(statement: SQLiteStatement, entity: DraftEntity) {
        statement.bindLong(1, entity.threadId)
        statement.bindText(2, entity.text)
        statement.bindLong(3, entity.updatedAt)
      }
    }
  }

  public override suspend fun upsert(draft: DraftEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDraftEntity.insert(_connection, draft)
  }

  public override suspend fun get(threadId: Long): DraftEntity? = performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(6, threadId)) as DraftEntity?

  public override suspend fun delete(threadId: Long) {
    performSuspending(__db, false, true, DraftDaoImplExternalSyntheticLambda1(0, threadId))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
