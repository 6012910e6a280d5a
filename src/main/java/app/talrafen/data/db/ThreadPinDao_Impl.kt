/*
 * Implements the pin table's data access on top of Room, running every statement through
 * performSuspending on the given database. The read-only and in-transaction flags passed to it
 * separate reads from writes. Single and bulk pins share one insert adapter built at construction.
 * Unpinning and counting share one helper that builds an IN list with a placeholder per sender.
 * Backup reads every row, and deleteAll empties the table.
 */
package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ktlint", "warnings", "Immutable")
class ThreadPinDao_Impl(
    __db: RoomDatabase,
) : ThreadPinDao {
    val __db: RoomDatabase

    val __insertAdapterOfThreadPinEntity: EntityInsertAdapter<ThreadPinEntity>

    init {
        this.__db = __db
        // INSERT OR REPLACE means pinning a sender that is already pinned replaces its row, since
        // normalizedSender is the primary key, so only pinnedAt changes.
        this.__insertAdapterOfThreadPinEntity = object : EntityInsertAdapter<ThreadPinEntity>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `thread_pins` (`normalizedSender`,`pinnedAt`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ThreadPinEntity) {
                // Bind positions are 1-based and follow the column order in the query above.
                statement.bindText(1, entity.normalizedSender)
                statement.bindLong(2, entity.pinnedAt)
            }
        }
    }

    /**
     * Arguments are: not read-only, run in a transaction.
     */
    override suspend fun pin(pin: ThreadPinEntity): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfThreadPinEntity.insert(_connection, pin)
        }

    override suspend fun insertAll(pins: List<ThreadPinEntity>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfThreadPinEntity.insert(_connection, pins)
        }

    /**
     * The helper's 0 result is ignored here; the delete gives no count back.
     */
    override suspend fun unpin(senders: List<String>) {
        sendersQuery("DELETE FROM thread_pins WHERE normalizedSender IN (", senders, false)
    }

    override suspend fun pinnedCount(senders: List<String>): Int =
        sendersQuery("SELECT COUNT(*) FROM thread_pins WHERE normalizedSender IN (", senders, true)

    /** One placeholder per sender; a read returns the count in the first column. */
    private suspend fun sendersQuery(head: String, senders: List<String>, read: Boolean): Int {
        val _stringBuilder = StringBuilder(head)
        // One "?" per sender, comma separated, so three senders give "IN (?,?,?)"; an empty list
        // gives "IN ()", which SQLite accepts and matches no row.
        appendPlaceholders(_stringBuilder, senders.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // A count runs read-only outside a transaction; a delete runs writable inside one.
        return performSuspending(__db, read, !read) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item in senders) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // COUNT(*) always yields one row, so a read returns, for example, 2 when two of
                // three senders are pinned. A delete yields no row, so the result is 0.
                if (_stmt.step() && read) _stmt.getLong(0).toInt() else 0
            } finally {
                // Runs even if binding or stepping throws, so the statement is never left open.
                _stmt.close()
            }
        }
    }

    override suspend fun getAllForBackup(): List<ThreadPinEntity> =
        performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM thread_pins")
            try {
                // SELECT * gives no fixed column order, so indexes are looked up by name; a
                // missing column throws.
                val _columnIndexOfNormalizedSender: Int = getColumnIndexOrThrow(_stmt, "normalizedSender")
                val _columnIndexOfPinnedAt: Int = getColumnIndexOrThrow(_stmt, "pinnedAt")
                val _result: MutableList<ThreadPinEntity> = mutableListOf()
                while (_stmt.step()) {
                    _result.add(ThreadPinEntity(_stmt.getText(_columnIndexOfNormalizedSender), _stmt.getLong(_columnIndexOfPinnedAt)))
                }
                _result
            } finally {
                _stmt.close()
            }
        }

    override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM thread_pins")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            // The block must return Unit to match the method's declared result.
            Unit
        }

    companion object {
        /**
         * Both columns are plain String and Long, so no type converters are needed.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
