package app.talrafen.data.repository

/**
 * Read/unread for a set of threads. Returns the system ids to mark at the telephony provider and
 * (for "mark read" only) the ids of messages that were unread and not deleted before the update.
 * Works chunk by chunk: system id reads, unread id reads, then the read-state update.
 */
internal suspend fun MessageRepositoryImpl.setReadForThreads(
    chunks: List<List<Long>>,
    read: Boolean,
): Pair<List<Long>, List<Long>> {
    val dao = database.messageDao()
    val systemSmsIds = chunks.flatMap { dao.systemSmsIdsInThreads(it) }
    val unreadIds = if (read) {
        chunks.flatMap { dao.unreadIdsInThreads(it) }
    } else {
        emptyList()
    }
    chunks.forEach { dao.updateReadForThreads(read, it) }
    return systemSmsIds to unreadIds
}
