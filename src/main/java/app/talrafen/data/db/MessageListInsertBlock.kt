/*
 * Inserts a list of message entities on the given connection through one of two DAO insert
 * adapters. Kind 0 returns Unit and other kinds return the new row ids.
 */
package app.talrafen.data.db

import androidx.sqlite.SQLiteConnection

@Suppress("ktlint:standard:max-line-length")
class MessageListInsertBlock(
    val dao: MessageDao_Impl,
    val messages: ArrayList<MessageEntity>,
    val kind: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(p0: SQLiteConnection): Any = when (kind) {
        0 -> {
            dao.__insertAdapterOfMessageEntity.insert(p0, messages)
            Unit
        }
        else -> dao.__insertAdapterOfMessageEntity_1.insertAndReturnIdsList(p0, messages)
    }
}
