/*
 * Progress snapshot of the classification pass, compared and hashed by both counts. The
 * constructor does no range check, so negative counts or processed above total are stored as
 * given.
 */
package app.talrafen.ui.inbox;

/**
 * x of y sorted so far, during the classification pass.
 */
public final /* data */ class SortingBanner {
    public final int processed;
    public final int total;

    public SortingBanner(int processed, int total) {
        this.processed = processed;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortingBanner)) {
            return false;
        }
        SortingBanner sortingBanner = (SortingBanner) obj;
        return this.processed == sortingBanner.processed && this.total == sortingBanner.total;
    }

    public final int hashCode() {
        // Hash is processed*31 + total; e.g. 3 of 10 gives 3*31+10 = 103, and 10 of 3 gives 313,
        // so swapped counts hash differently.
        return (Integer.hashCode(this.processed) * 31) + Integer.hashCode(this.total);
    }

    public final String toString() {
        return "SortingBanner(processed=" + this.processed + ", total=" + this.total + ')';
    }
}
