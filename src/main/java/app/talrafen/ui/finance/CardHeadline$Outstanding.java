/*
 * Headline value holding an outstanding amount, built like the available-limit headline:
 * Double.compare equality treats NaN as equal to NaN and keeps 0.0 distinct from -0.0, matching
 * Double.hashCode.
 */
package app.talrafen.ui.finance;

public final /* data */ class CardHeadline$Outstanding {
    public final double amount;

    public CardHeadline$Outstanding(double amount) {
        this.amount = amount;
    }

    public final int hashCode() {
        return Double.hashCode(this.amount);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardHeadline$Outstanding)) {
            return false;
        }
        return Double.compare(this.amount, ((CardHeadline$Outstanding) obj).amount) == 0;
    }

    public final String toString() {
        return "Outstanding(amount=" + this.amount + ')';
    }
}
