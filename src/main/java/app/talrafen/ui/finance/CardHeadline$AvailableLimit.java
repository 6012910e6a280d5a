/*
 * Headline value holding an available-limit amount. Equality uses Double.compare, so unlike ==,
 * two NaN amounts count as equal while 0.0 and -0.0 differ; hashCode from Double.hashCode stays
 * consistent with that.
 */
package app.talrafen.ui.finance;

public final /* data */ class CardHeadline$AvailableLimit {
    public final double amount;

    public CardHeadline$AvailableLimit(double amount) {
        this.amount = amount;
    }

    public final int hashCode() {
        return Double.hashCode(this.amount);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardHeadline$AvailableLimit)) {
            return false;
        }
        return Double.compare(this.amount, ((CardHeadline$AvailableLimit) obj).amount) == 0;
    }

    public final String toString() {
        return "AvailableLimit(amount=" + this.amount + ')';
    }
}
