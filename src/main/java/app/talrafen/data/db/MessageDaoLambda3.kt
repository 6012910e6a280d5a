/*
 * Shares one Function1 body between two unrelated jobs, picked by classId: marking every message
 * from a normalized sender as blocked or unblocked, and writing a Boolean setting into DataStore
 * preferences. The two constructors set classId 0 and 1 respectively, and invoke casts its
 * argument to a SQLiteConnection or a MutablePreferences to match.
 */
package app.talrafen.data.db

import androidx.datastore.preferences.core.MutablePreferences
import androidx.sqlite.SQLiteConnection
import app.talrafen.data.backup.SettingsBackupEntry

class MessageDaoLambda3 private constructor(
    private val classId: Int,
    private val value: Any?,
    private val flag: Boolean,
) : Function1<Any?, Any?> {
    constructor(normalized: String, flag: Boolean) : this(
        0,
        normalized,
        flag,
    )

    constructor(
        entry: SettingsBackupEntry.StringEntry,
        value: Boolean,
    ) : this(1, entry, value)

    override fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                // The flag is stored as integer 1 or 0.
                val _tmp = if (flag) 1 else 0
                val normalized = value as String
                val _connection = o as SQLiteConnection
                val _stmt =
                    _connection.prepare(
                        "UPDATE messages SET isBlockedSender = ? WHERE normalizedSender = ?",
                    )
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex = 2
                    // The match is on normalizedSender, so every message row with that value
                    // changes, not only one.
                    _stmt.bindText(_argIndex, normalized)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                val preferences = o as MutablePreferences
                preferences.set((value as SettingsBackupEntry.StringEntry).key, flag)
                return Unit
            }
        }
    }
}
