/*
 * Builds the thread-list filter over the messages table. Kind 0 gets an open connection, runs the
 * query and returns the matching thread ids. Any other kind gets a prepared statement, binds the
 * same three arguments to it and returns Unit.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.talrafen.domain.model.Category

@Suppress("ktlint:standard:max-line-length")
class CategoryFilterBlock(
    val category: Category?,
    dao: MessageDao_Impl,
    val unreadOnly: Boolean,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any = when (kind) {
        0 -> {
            val _connection = p0 as SQLiteConnection
            // A thread qualifies through its newest non-deleted message, the one with the highest
            // id, which must be unarchived. Results come newest timestamp first.
            val _stmt = _connection.prepare("\n        SELECT m.threadId FROM messages m\n        INNER JOIN (\n            SELECT threadId, MAX(id) AS maxId FROM messages WHERE deletedAt IS NULL GROUP BY threadId\n        ) latest ON m.threadId = latest.threadId AND m.id = latest.maxId\n        WHERE m.isArchived = 0\n          AND (? IS NULL OR m.category = ?)\n          AND (? = 0 OR m.isRead = 0)\n        ORDER BY m.timestamp DESC\n        ")
            try {
                // The category name fills both of the first two placeholders. A null category
                // binds NULL twice, so ? IS NULL is true and every category passes.
                val _tmp: String? = category?.name
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, _tmp)
                }
                val _tmp_1: String? = category?.name
                if (_tmp_1 == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindText(2, _tmp_1)
                }
                // The unread filter is bound as 0 or 1. With 0, ? = 0 holds and read messages pass
                // too.
                val _tmp_2 = if (unreadOnly) 1 else 0
                _stmt.bindLong(3, _tmp_2.toLong())
                val _result = ArrayList<Long>()
                while (_stmt.step()) {
                    _result.add(_stmt.getLong(0))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // The placeholder order here must match the kind 0 query.
            val _stmt = p0 as SQLiteStatement
            val _tmp: String? = category?.name
            if (_tmp == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _tmp)
            }
            val _tmp_1: String? = category?.name
            if (_tmp_1 == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindText(2, _tmp_1)
            }
            val _tmp_2 = if (unreadOnly) 1 else 0
            _stmt.bindLong(3, _tmp_2.toLong())
            Unit
        }
    }
}
