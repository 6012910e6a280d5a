/*
 * An undo event recording how many items were deleted, with equality and hash based only on count.
 * The instanceof check in equals keeps Deleted(3) unequal to Archived(3) despite their equal
 * counts.
 */
package app.talrafen.ui.common;

import androidx.compose.ui.Modifier$_CC;

public final class UndoUiEvent$Deleted implements UndoUiEvent {
    public final int count;

    public UndoUiEvent$Deleted(int count) {
        this.count = count;
    }

    public final String toString() {
        return Modifier$_CC.m(new StringBuilder("Deleted(count="), this.count, ")");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UndoUiEvent$Deleted)) {
            return false;
        }
        return this.count == ((UndoUiEvent$Deleted) obj).count;
    }

    /**
     * Returning count directly keeps the hash in line with equals, which looks at count alone.
     */
    public final int hashCode() {
        return this.count;
    }
}
