/*
 * Implements AttachmentDao over a RoomDatabase. Inserts go through one reusable adapter. Both
 * reads pass a selector and their key to DraftDaoImplExternalSyntheticLambda1. The delete builds
 * its IN list at run time to fit the number of ids. Writes run in a transaction through
 * performSuspending, and reads run read-only.
 */
package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/** Room DAO for the `attachments` table. */
@Suppress("UNCHECKED_CAST")
public class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfAttachmentEntity: EntityInsertAdapter<AttachmentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAttachmentEntity = object : EntityInsertAdapter<AttachmentEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id. For example, an
      // entity with id 0 gets the next id, while id 12 replaces row 12.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `attachments` (`id`,`messageId`,`mimeType`,`fileName`,`sizeBytes`) VALUES (nullif(?, 0),?,?,?,?)"

      // Bind indices 1 to 5 follow the column order of the query above. mimeType and fileName are
      // non-null, so they are bound as text with no null check.
      protected override fun bind(statement: SQLiteStatement, entity: AttachmentEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.messageId)
        statement.bindText(3, entity.mimeType)
        statement.bindText(4, entity.fileName)
        statement.bindLong(5, entity.sizeBytes)
      }
    }
  }

  public override suspend fun insertAll(attachments: List<AttachmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAttachmentEntity.insert(_connection, attachments)
  }

  public override suspend fun forMessageOnce(messageId: Long): List<AttachmentEntity> = performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(4, messageId)) as List<AttachmentEntity>

  public override suspend fun forThreadOnce(threadId: Long): List<AttachmentEntity> = performSuspending(__db, true, false, DraftDaoImplExternalSyntheticLambda1(5, threadId)) as List<AttachmentEntity>

  /**
   * One placeholder is added per id, so three ids give "IN (?,?,?)", bound in list order from
   * index 1. An empty list gives "IN ()", which SQLite reads as matching no row. The statement is
   * closed in finally even if binding or stepping throws.
   */
  public override suspend fun deleteForMessages(messageIds: List<Long>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder = StringBuilder("DELETE FROM attachments WHERE messageId IN (")
    appendPlaceholders(_stringBuilder, messageIds.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      var _argIndex = 1
      for (_item in messageIds) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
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
