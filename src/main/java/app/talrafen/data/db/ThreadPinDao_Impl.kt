package app.talrafen.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint", "warnings", "Immutable")
class ThreadPinDao_Impl(
    __db: RoomDatabase,
) {
    val __db: RoomDatabase

    val __insertAdapterOfThreadPinEntity: EntityInsertAdapter<ThreadPinEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfThreadPinEntity = object : EntityInsertAdapter<ThreadPinEntity>() {
            // OR REPLACE means pinning an already pinned sender overwrites its row with the new
            // pinnedAt instead of failing on the key.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `thread_pins` (`normalizedSender`,`pinnedAt`) VALUES (?,?)"

            // Bind indexes are 1-based and follow the column order in the query.
            protected override fun bind(statement: SQLiteStatement, entity: ThreadPinEntity) {
                statement.bindText(1, entity.normalizedSender)
                statement.bindLong(2, entity.pinnedAt)
            }
        }
    }

    companion object
}
