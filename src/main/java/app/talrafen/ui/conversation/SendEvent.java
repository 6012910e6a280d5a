package app.talrafen.ui.conversation;

/**
 * One-shot outcome of sending a message: [Sent] or [Failed].
 */
public interface SendEvent {
}
