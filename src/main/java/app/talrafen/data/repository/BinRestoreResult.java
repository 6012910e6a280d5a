/*
 * Immutable pair of counts, restored and reinserted, compared, hashed and printed by value.
 */
package app.talrafen.data.repository;

public final class BinRestoreResult {

    public final int restored;

    public final int reinserted;

    public BinRestoreResult(int restored, int reinserted) {
        this.restored = restored;
        this.reinserted = reinserted;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BinRestoreResult)) {
            return false;
        }
        BinRestoreResult result = (BinRestoreResult) object;
        // restored is checked first; a mismatch there returns false without looking at reinserted.
        if (this.restored != result.restored) {
            return false;
        }
        return this.reinserted == result.reinserted;
    }

    public final int hashCode() {
        // For example, restored=2 and reinserted=1 hash to 63, while the swapped values give 33,
        // so field order matters.
        return this.restored * 31 + this.reinserted;
    }

    public final String toString() {
        return "BinRestoreResult(restored=" + this.restored + ", reinserted=" + this.reinserted + ")";
    }
}
