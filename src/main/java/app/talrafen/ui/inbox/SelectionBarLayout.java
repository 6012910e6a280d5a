package app.talrafen.ui.inbox;

import coil.util._FileSystems;

/**
 * Layout of the selection bar; toggle read, archive and delete are the
 * primary one-tap actions.
 */
public final class SelectionBarLayout {
    public static final SelectionBarLayout INSTANCE = new SelectionBarLayout();

    static {
        // The list is built once, when the class first initializes.
        _FileSystems.listOf(new SelectionAction[]{SelectionAction.TOGGLE_READ, SelectionAction.ARCHIVE, SelectionAction.DELETE});
    }
}
