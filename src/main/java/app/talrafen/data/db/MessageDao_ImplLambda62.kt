/*
 * Counts rows and returns the count as an Int, or 0 when the query yields no row. Branch 0 counts
 * live messages in a thread that sort after a given message. Any other `classId` counts an
 * account's transactions except one id.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

/** Two count queries sharing one class; [classId] selects which one [invoke] runs. */
@Suppress("UnnecessaryOptionalInitializer", "RemoveRedundantQualifierName")
class MessageDao_ImplLambda62(
  val first: Long,
  val second: Long,
  val classId: Int,
) : (SQLiteConnection) -> Int {
  override fun invoke(p1: SQLiteConnection): Int {
    return when (classId) {
      0 -> {
        val messageId: Long = first
        val threadId: Long = second
        // Worked example: the target has timestamp 100 and id 7. Another message with timestamp
        // 101 counts, one with timestamp 100 and id 9 counts, and one with timestamp 100 and id 5
        // does not. An unknown message id leaves `target` empty, so the count is 0.
        val _sql: String =
        """
        SELECT COUNT(*) FROM messages m,
            (SELECT timestamp AS ts FROM messages WHERE id = ?) target
        WHERE m.threadId = ?
          AND m.deletedAt IS NULL
          AND (m.timestamp > target.ts OR (m.timestamp = target.ts AND m.id > ?))
        """
        p1.prepare(_sql).use { _stmt ->
          var _argIndex: Int = 1
          _stmt.bindLong(_argIndex, messageId)
          _argIndex = 2
          _stmt.bindLong(_argIndex, threadId)
          _argIndex = 3
          // The message id is bound twice: once in the subquery that finds its timestamp, and once
          // for the id tie-break.
          _stmt.bindLong(_argIndex, messageId)
          val _result: Int
          if (_stmt.step()) {
            val _tmp: Int
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(0)
            // `toInt` keeps only the low 32 bits of the Long count.
            _tmp = _tmp_1.toInt()
            _result = _tmp
          } else {
            _result = 0
          }
          _result
        }
      }
      else -> {
        val accountId: Long = first
        val excludedId: Long = second
        val _sql: String = "SELECT COUNT(*) FROM transactions WHERE accountId = ? AND id != ?"
        p1.prepare(_sql).use { _stmt ->
          _stmt.bindLong(1, accountId)
          // `id != ?` excludes at most the single row with that id.
          _stmt.bindLong(2, excludedId)
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        }
      }
    }
  }
}
