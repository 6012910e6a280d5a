package app.talrafen.data.repository

/**
 * Both lookups run before any delete, because the rows they read are gone afterwards. Returns
 * system SMS ids and distinct touched thread ids.
 */
internal suspend fun MessageRepositoryImpl.deleteMessagesChunks(chunks: List<List<Long>>): Pair<List<Long>, List<Long>> {
        // Collect the system SMS ids of the messages before they are deleted.
        val systemIds = chunks.flatMap { chunk -> database.messageDao().systemSmsIdsFor(chunk) }
        // Collect the distinct threads touched by the delete.
        val dirtyThreadIds = chunks
            .flatMap { chunk -> database.messageDao().threadIdsFor(chunk) }
            .distinct()
        for (chunk in chunks) {
            database.attachmentDao().deleteForMessages(chunk)
        }
        for (chunk in chunks) {
            database.messageDao().deleteByIds(chunk)
        }
        return systemIds to dirtyThreadIds
    }
