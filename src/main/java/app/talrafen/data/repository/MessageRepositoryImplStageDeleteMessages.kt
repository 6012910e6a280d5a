package app.talrafen.data.repository

/**
 * Bulk stage-for-delete. Returns the ids of messages that exist and are not already staged for
 * delete, and the distinct thread ids of the given messages whose summaries must be refreshed.
 * The stage write runs over the existing ids in chunks of 900.
 */
internal suspend fun MessageRepositoryImpl.stageDeleteMessages(
    chunks: List<List<Long>>,
    now: Long,
): Pair<List<Long>, List<Long>> {
    val dao = database.messageDao()
    val existingIds = chunks.flatMap { dao.existingIdsIn(it) }
    val threadIds = chunks.flatMap { dao.threadIdsFor(it) }.distinct()
    existingIds.chunked(900).forEach { dao.stageDelete(now, it) }
    return existingIds to threadIds
}
