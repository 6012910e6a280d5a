/*
 * Runs one of four SQL statements on a SQLiteConnection, picked by classId: a delivery reset on a
 * message, an MMS status update, a caller-supplied statement bound to one value plus a list of
 * ids, or a count of other transactions with the same bank and account. The secondary constructors
 * decide what lands in value2, value3 and value4, and each branch casts them back, so a classId
 * paired with the wrong arguments fails with ClassCastException. Each statement is stepped once
 * and closed in finally.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection
import app.talrafen.data.db.Converters as Path

// Shared body for several DAO statements; classId picks which one runs.
class MessageDaoLambda21 private constructor(
    private val classId: Int,
    private val value2: Any?,
    private val value3: Any?,
    private val value4: Long,
) : Function1<Any?, Any?> {
    /**
     * Selects branch 0; impl is not kept.
     */
    constructor(
        impl: MessageDao_Impl,
        status: DeliveryStatus,
        systemSmsId: Long?,
        id: Long,
    ) : this(0, status, systemSmsId, id)
    /**
     * For classId 1, first must be the MessageDao_Impl and second the MmsStatus; for classId above
     * 2, they are the bank name and account number.
     */
    constructor(first: Any?, second: Any?, id: Long, classId: Int) : this(classId, first, second, id)
    constructor(query: String, value: Long, ids: List<Long>) : this(2, query, ids, value)
    override fun invoke(_connection: Any?): Any? {
        when (classId) {
            0 -> {
                val status = value2 as DeliveryStatus
                val id = value4
                val _connection = _connection as SQLiteConnection
                val _stmt =
                    _connection.prepare(
                        "\n" +
                            "        UPDATE messages SET deliveryStatus = ?, systemSmsId = ?, deliveredParts = 0,\n" +
                            "            sendFailureReason = NULL\n" +
                            "        WHERE id = ?\n" +
                            "        ",
                    )
                try {
                    val _tmp = Path.Companion.fromDeliveryStatus(status)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // The cast is to a nullable Long, so a null id binds SQL NULL.
                    val systemSmsId = value3 as Long?
                    if (systemSmsId == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindLong(2, systemSmsId)
                    }
                    _stmt.bindLong(3, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            1 -> {
                // Here value3 holds the status and value2 the DAO.
                val status = value3 as MmsStatus
                val id = value4
                val _connection = _connection as SQLiteConnection
                val _stmt = _connection.prepare("UPDATE messages SET mmsStatus = ? WHERE id = ?")
                try {
                    // The enum is stored by its name.
                    val _tmp =
                        with((value2 as MessageDao_Impl).__converters) {
                            status.name
                        }
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    _stmt.bindLong(2, id)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            2 -> {
                val value = value4
                val ids = value3 as List<*>
                val _connection = _connection as SQLiteConnection
                // The caller's SQL needs 1 + ids.size placeholders: value binds at 1 and ids from
                // 2 on, so ids [7, 9] bind 7 at 2 and 9 at 3; an empty list binds only value.
                val _stmt = _connection.prepare(value2 as String)
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, value)
                    _argIndex = 2
                    for (_item in ids) {
                        // A non-Number element throws ClassCastException before step runs.
                        _stmt.bindLong(_argIndex, (_item as Number).toLong())
                        _argIndex++
                    }
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
        }
        // Every classId outside 0 to 2 lands here; excludedId keeps that row itself out of the
        // count.
        val bankName = value2 as String
        val accountNumber = value3 as String
        val excludedId = value4
        val _connection = _connection as SQLiteConnection
        val _stmt =
            _connection.prepare(
                "\n" +
                    "        SELECT COUNT(*) FROM transactions\n" +
                    "        WHERE bankName = ? AND accountNumber = ? AND id != ?\n" +
                    "        ",
            )
        try {
            var _argIndex = 1
            _stmt.bindText(_argIndex, bankName)
            _argIndex = 2
            _stmt.bindText(_argIndex, accountNumber)
            _argIndex = 3
            _stmt.bindLong(_argIndex, excludedId)
            // The count is read as a Long and narrowed to Int; no result row yields 0.
            val _result: Int =
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _tmp
                } else {
                    0
                }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
