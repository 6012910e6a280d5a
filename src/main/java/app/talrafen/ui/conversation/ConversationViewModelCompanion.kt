package app.talrafen.ui.conversation

object ConversationViewModelCompanion {
    /** How long a sent message's result is awaited before it counts as sent. */
    const val SEND_RESULT_WINDOW_MS = 30_000L
}
