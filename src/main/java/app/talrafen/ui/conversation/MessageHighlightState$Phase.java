/*
 * Phases a message highlight moves through; MessageHighlightState starts at PENDING or IDLE.
 */
package app.talrafen.ui.conversation;

public enum MessageHighlightState$Phase {
    IDLE,
    PENDING,
    SHOWN,
    DONE
}
