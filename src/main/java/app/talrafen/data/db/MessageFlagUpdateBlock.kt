/*
 * Writes one boolean column of one message row as 1 or 0. Kind 0 sets isArchived and any other
 * kind sets isRead, on the row whose id matches.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

@Suppress("ktlint:standard:max-line-length")
class MessageFlagUpdateBlock(
    val kind: Int,
    val id: Long,
    val flag: Boolean,
) : (SQLiteConnection) -> Unit {
    override fun invoke(p0: SQLiteConnection) { when (kind) {
        0 -> {
            val _sql = "UPDATE messages SET isArchived = ? WHERE id = ?"
            val _stmt = p0.prepare(_sql)
            try {
                // The statement is closed in finally, so a failed step still releases it.
                var _argIndex = 1
                val _tmp = if (flag) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // This uses the same binding order as kind 0: the flag at 1 and the id at 2.
            val _sql = "UPDATE messages SET isRead = ? WHERE id = ?"
            val _stmt = p0.prepare(_sql)
            try {
                var _argIndex = 1
                val _tmp = if (flag) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
    }
}
