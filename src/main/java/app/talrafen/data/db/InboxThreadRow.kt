package app.talrafen.data.db

/** One thread row of the inbox: a message, plus its draft text and pin state when present. */
data class InboxThreadRow(
    val message: MessageEntity,
    /** The thread's unsent draft, or null when there isn't one. */
    val draftText: String?,
    /** When the user pinned this thread, or null when it isn't pinned. */
    val pinnedAt: Long?,
)
