/*
 * Bin event distinct from the plain restore event, kept as one shared instance with type-based
 * equality and a constant hash of its own.
 */
package app.talrafen.ui.inbox;

public final class BinEvent$RestoredAppOnly implements BinEvent {
    public static final BinEvent$RestoredAppOnly INSTANCE = new BinEvent$RestoredAppOnly();

    public final int hashCode() {
        return -84984759;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BinEvent$RestoredAppOnly;
    }

    public final String toString() {
        return "RestoredAppOnly";
    }
}
