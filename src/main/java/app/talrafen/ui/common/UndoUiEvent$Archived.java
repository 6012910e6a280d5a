/*
 * An undo event recording how many items were archived, compared and hashed by count alone.
 * Because equals requires this exact class, Archived(2) never equals Deleted(2) even though their
 * counts match.
 */
package app.talrafen.ui.common;

import androidx.compose.ui.Modifier$_CC;

public final class UndoUiEvent$Archived implements UndoUiEvent {
    public final int count;

    public UndoUiEvent$Archived(int count) {
        this.count = count;
    }

    public final String toString() {
        return Modifier$_CC.m(new StringBuilder("Archived(count="), this.count, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoUiEvent$Archived)) {
            return false;
        }
        return this.count == ((UndoUiEvent$Archived) obj).count;
    }

    /**
     * The count itself serves as the hash, which stays consistent with equals, since that compares
     * only count.
     */
    public final int hashCode() {
        return this.count;
    }
}
