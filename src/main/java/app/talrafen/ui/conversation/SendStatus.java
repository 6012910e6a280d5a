package app.talrafen.ui.conversation;

/**
 * Per-message delivery status: [SENDING], then [SENT] or [FAILED].
 */
public enum SendStatus {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() and compareTo results.
     */
    SENDING,
    SENT,
    FAILED
}
