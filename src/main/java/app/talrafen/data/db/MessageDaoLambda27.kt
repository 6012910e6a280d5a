/*
 * Writes one MessageEntity through the DAO's Room adapters: classId 0 updates it and returns Unit,
 * 1 inserts via __insertAdapterOfMessageEntity and returns the new row id, and any other value
 * inserts via __insertAdapterOfMessageEntity_1 and returns its row id.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

class MessageDaoLambda27(
    private val dao: MessageDao_Impl,
    private val entity: MessageEntity,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(_connection: Any?): Any? {
        val _connection = _connection as SQLiteConnection
        when (classId) {
            0 -> {
                dao.__updateAdapterOfMessageEntity.handle(_connection, entity)
                return Unit
            }

            1 -> {
                val _result = dao.__insertAdapterOfMessageEntity.insertAndReturnId(_connection, entity)
                return _result
            }
        }
        val _result = dao.__insertAdapterOfMessageEntity_1.insertAndReturnId(_connection, entity)
        return _result
    }
}
