/*
 * Runs a caller-supplied UPDATE with a 0/1 flag at placeholder 1 and each id after it. The
 * statement is closed even when stepping throws. Either kind value takes the same steps.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

@Suppress("ktlint:standard:max-line-length")
class FlagIdsUpdateBlock(
    val sql: String,
    val flag: Boolean,
    val ids: List<Long>,
    val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(p0: SQLiteConnection) { when (kind) {
        0 -> {
            val _stmt = p0.prepare(sql)
            try {
                var _argIndex = 1
                val _tmp = if (flag) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                // The SQL must have one placeholder plus one per id. For ids [5, 9], the flag
                // binds at 1, 5 at 2 and 9 at 3. An empty list binds only the flag.
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
        else -> {
            val _stmt = p0.prepare(sql)
            try {
                var _argIndex = 1
                val _tmp = if (flag) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                for (_item in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
    }
}
