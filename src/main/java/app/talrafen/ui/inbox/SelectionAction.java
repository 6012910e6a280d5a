package app.talrafen.ui.inbox;

/**
 * A selection-bar action on the selected conversations.
 */
public enum SelectionAction {
    /**
     * Only TOGGLE_READ, ARCHIVE and DELETE are listed as primary in SelectionBarLayout.
     */
    TOGGLE_READ,
    ARCHIVE,
    DELETE,
    PIN,
    UNPIN,
    SELECT_ALL,
    BLOCK,
    CHANGE_CATEGORY
}
