/*
 * Bin event for a completed restore, kept as one shared instance; equality is by type alone and
 * hashCode returns a fixed constant.
 */
package app.talrafen.ui.inbox;

public final class BinEvent$Restored implements BinEvent {
    public static final BinEvent$Restored INSTANCE = new BinEvent$Restored();

    public final int hashCode() {
        return 1332810884;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof BinEvent$Restored;
    }

    public final String toString() {
        return "Restored";
    }
}
