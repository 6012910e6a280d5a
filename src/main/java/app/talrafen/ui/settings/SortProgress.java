/*
 * Immutable snapshot of a re-sort as a processed count out of a total, compared and hashed by both
 * numbers; for example (3, 10) hashes to 3 × 31 + 10 = 103.
 */
package app.talrafen.ui.settings;

/** Progress of a full re-sort. */
public final class SortProgress {
    public final int processed;
    public final int total;

    /**
     * Both values are stored unchecked, so processed may exceed total and total may be zero.
     */
    public SortProgress(int processed, int total) {
        this.processed = processed;
        this.total = total;
    }

    @Override
    public String toString() {
        return "SortProgress(" +
                "processed=" + processed + ", " +
                "total=" + total +
                ")";
    }

    @Override
    public int hashCode() {
        int result = processed;
        result = 31 * result + total;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SortProgress)) return false;
        SortProgress o = (SortProgress) other;
        return processed == o.processed &&
                total == o.total;
    }
}
