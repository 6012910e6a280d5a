package app.talrafen.ui.inbox;

/**
 * One-shot events from restoring out of the bin.
 */
public interface BinEvent {
}
