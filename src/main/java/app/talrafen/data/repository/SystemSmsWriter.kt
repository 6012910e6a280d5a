package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity

/** Mirrors read state into the system SMS provider. */
fun interface SystemSmsReadMarker {
    suspend fun markRead(systemSmsIds: List<Long>, read: Boolean)
}

/** Deletes rows of the system SMS provider. */
fun interface SystemSmsDeleter {
    suspend fun delete(systemSmsIds: List<Long>)
}

/** Writes a restored message back into the system SMS provider; returns its new id, or null. */
fun interface SystemSmsRestorer {
    suspend fun reinsert(message: MessageEntity): Long?
}
