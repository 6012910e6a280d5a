/*
 * Moves a message's scheduled time, writing the same time into both scheduledAt and timestamp, but
 * only while its deliveryStatus still equals the given status, and returns how many rows that
 * changed.
 */
package app.talrafen.data.db

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.talrafen.data.db.Converters as Path

class MessageDaoLambda22(
    private val time: Long,
    private val id: Long,
    impl: MessageDao_Impl,
    private val status: DeliveryStatus,
) : Function1<Any?, Any?> {
    override fun invoke(_connection: Any?): Any? {
        val _connection = _connection as SQLiteConnection
        val _stmt =
            _connection.prepare(
                "\n" +
                    "        UPDATE messages SET scheduledAt = ?, timestamp = ?\n" +
                    "        WHERE id = ? AND deliveryStatus = ?\n" +
                    "        ",
            )
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, time)
            _argIndex = 2
            _stmt.bindLong(_argIndex, time)
            _argIndex = 3
            _stmt.bindLong(_argIndex, id)
            _argIndex = 4
            val _tmp = Path.Companion.fromDeliveryStatus(status)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            _stmt.step()
            // Returns 0 when the id is missing or the status no longer matches; a null converter
            // result binds NULL, which never compares equal in SQL, so that also yields 0.
            val _result = getTotalChangedRows(_connection)
            return _result
        } finally {
            _stmt.close()
        }
    }
}
