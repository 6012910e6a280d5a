package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity

/**
 * Stores an already prepared born-deleted entity in its sender's thread. If another row already
 * holds the same system_sms_id, that row is returned when it is the same message; otherwise its
 * stale id is cleared and the entity is inserted again.
 */
internal suspend fun MessageRepositoryImpl.ingestBornDeletedStored(
        normalized: String,
        entity: MessageEntity,
        systemSmsId: Long?,
        body: String,
        timestampMs: Long,
): MessageEntity {
    val dao = database.messageDao()
    // Reuse the sender's thread, or open a new one after the highest id: a max of 7 gives 8, and
    // an empty table gives 1.
    val threadId = dao.threadIdFor(normalized) ?: ((dao.maxThreadId() ?: 0L) + 1L)
    val stored = entity.copy(threadId = threadId)
    // Conflicting inserts are ignored and report -1.
    val rowId = dao.insertOrIgnore(stored)
    if (rowId != -1L) return stored.copy(id = rowId)

    // Without a systemSmsId nothing is looked up, and the entity goes straight to the plain
    // insert.
    val existing = systemSmsId?.let { dao.findBySystemSmsId(it) }
    if (existing != null && existing.isSameMessageAs(body, timestampMs)) return existing
    if (existing != null) dao.clearSystemSmsId(existing.id)
    return stored.copy(id = dao.insert(stored))
}
