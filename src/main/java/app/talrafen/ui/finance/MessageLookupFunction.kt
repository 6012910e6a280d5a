package app.talrafen.ui.finance

import app.talrafen.data.db.MessageDao
import app.talrafen.data.db.MessageEntity

/** Looks up a message by id through the DAO. */
internal class MessageLookupFunction(
    private val dao: MessageDao,
) {
    suspend fun byId(id: Long): MessageEntity? = dao.getById(id)

    /**
     * Equality follows the wrapped DAO, so two wrappers around one DAO compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is MessageLookupFunction && dao == other.dao

    override fun hashCode(): Int = dao.hashCode()
}
