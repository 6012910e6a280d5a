/*
 * Headline marker for having no data, kept as one shared instance; equality is by type alone and
 * the hash is a fixed constant.
 */
package app.talrafen.ui.finance;

public final class CardHeadline$NoData {
    public static final CardHeadline$NoData INSTANCE = new CardHeadline$NoData();

    public final int hashCode() {
        return 1725471804;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof CardHeadline$NoData;
    }

    public final String toString() {
        return "NoData";
    }
}
