/*
 * Wraps a map of reasons, and its equality, hash and string form depend on that map alone. EMPTY
 * is a shared instance built over an empty map.
 */
package app.talrafen.data.repository;

import java.util.Map;


public final class SenderMatches {

    public static final SenderMatches$Companion Companion = new SenderMatches$Companion();

    /**
     * Any SenderMatches built over an empty map is equal to this instance, because empty maps
     * compare equal.
     */
    public static final SenderMatches EMPTY = new SenderMatches(kotlin.collections.MapsKt.emptyMap());

    /**
     * Declared as Object although the constructor takes a Map; equals and hashCode call straight
     * through to it, so a null map would throw.
     */
    public final Object reasons;

    public SenderMatches(Map reasons) {
        this.reasons = reasons;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SenderMatches)) {
            return false;
        }
        SenderMatches matches = (SenderMatches) object;
        return this.reasons.equals(matches.reasons);
    }

    public final int hashCode() {
        return this.reasons.hashCode();
    }

    public final String toString() {
        return "SenderMatches(reasons=" + this.reasons + ")";
    }
}
