package app.talrafen.data.repository

import app.talrafen.data.db.MessageEntity

/**
 * Stores an incoming message. The returned flag is true only when an equal row already held its
 * system_sms_id.
 */
internal suspend fun MessageRepositoryImpl.ingestIncomingStored(
        normalized: String,
        enriched: MessageRepositoryImpl.Enriched,
        sender: String,
        body: String,
        timestampMs: Long,
        systemSmsId: Long?,
): MessageRepository.IncomingIngest {
    val dao = database.messageDao()
    val threadId = dao.threadIdFor(normalized) ?: ((dao.maxThreadId() ?: 0L) + 1L)
    val entity = MessageEntity(
            threadId = threadId,
            sender = sender,
            normalizedSender = normalized,
            body = body,
            timestamp = timestampMs,
            category = enriched.result.category,
            subCategory = enriched.result.subCategory,
            extractedOtp = enriched.otpCode,
            extractedDataJson = encodeExtracted(enriched.extracted),
            systemSmsId = systemSmsId,
    )
    val rowId = dao.insertOrIgnore(entity)
    // The insert ignores conflicts: -1 means another row already holds this system_sms_id.
    // That row is reported as a duplicate only if it is the same message; otherwise its stale
    // id is cleared and the entity is inserted again.
    val existing = systemSmsId?.takeIf { rowId == -1L }?.let { dao.findBySystemSmsId(it) }
    if (existing != null &&
            existing.isSameMessageAs(
                    body,
                    timestampMs,
            )
    ) return MessageRepository.IncomingIngest(existing, true)
    if (existing != null) dao.clearSystemSmsId(existing.id)
    // A successful first insert keeps its row id; otherwise the entity is inserted again after any
    // stale id was cleared.
    val id = if (rowId != -1L) rowId else dao.insert(entity)
    // Reached only for newly stored rows, so a duplicate never reaches persistDerived.
    persistDerived(id, timestampMs, enriched)
    return MessageRepository.IncomingIngest(entity.copy(id = id), false)
}
