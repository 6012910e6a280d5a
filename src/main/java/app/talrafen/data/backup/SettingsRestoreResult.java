/*
 * Immutable pair of counts, applied and skipped, with equality, hash and string form by value.
 */
package app.talrafen.data.backup;

public final class SettingsRestoreResult {

    public final int applied;

    public final int skipped;

    public SettingsRestoreResult(int applied, int skipped) {
        this.applied = applied;
        this.skipped = skipped;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingsRestoreResult)) {
            return false;
        }
        SettingsRestoreResult result = (SettingsRestoreResult) object;
        // Both counts must match; the order of the check only affects when it stops.
        return this.applied == result.applied && this.skipped == result.skipped;
    }

    public final int hashCode() {
        // For example, applied=3 and skipped=2 hash to 3*31+2 = 95.
        return this.applied * 31 + this.skipped;
    }

    public final String toString() {
        return "SettingsRestoreResult(applied=" + this.applied + ", skipped=" + this.skipped + ")";
    }
}
