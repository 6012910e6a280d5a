/*
 * Sets or clears a single text column on one row by id: classId 0 writes sendFailureReason on
 * messages, and any other classId writes note on transactions.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

class MessageDaoLambda48(private val classId: Int, private val id: Long, private val text: String?) :
    Function1<Any?, Any?> {
  override fun invoke(o: Any?): Any? {
    when (classId) {
      0 -> {
        val sendFailureReason = text
        val id = id
        val _connection = o as SQLiteConnection
        val _stmt =
            _connection.prepare("UPDATE messages SET sendFailureReason = ? WHERE id = ?")
        try {
          var _argIndex = 1
          // A null reason binds SQL NULL, clearing any stored failure reason; a missing id updates
          // nothing.
          if (sendFailureReason == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, sendFailureReason)
          _argIndex = 2
          _stmt.bindLong(_argIndex, id)
          // No changed-row count is returned; callers get Unit either way.
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      else -> {
        val note = text
        val id = id
        val _connection = o as SQLiteConnection
        val _stmt =
            _connection.prepare("UPDATE transactions SET note = ? WHERE id = ?")
        try {
          var _argIndex = 1
          // The same pattern applies to the note: null clears it.
          if (note == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, note)
          _argIndex = 2
          _stmt.bindLong(_argIndex, id)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
    }
  }
}
