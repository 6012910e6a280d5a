package app.talrafen.data.repository

/** Cancels a staged delete (undo path), in chunks of 900 ids. */
internal suspend fun MessageRepositoryImpl.undoStagedDelete(ids: List<Long>) {
    ids.chunked(900).forEach { database.messageDao().undoStagedDelete(it) }
}
