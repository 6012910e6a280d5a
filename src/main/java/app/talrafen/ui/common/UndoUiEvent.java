/*
 * An empty marker type implemented by the Archived and Deleted undo event classes.
 */
package app.talrafen.ui.common;

public interface UndoUiEvent {
}
