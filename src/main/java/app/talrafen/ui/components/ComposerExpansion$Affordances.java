/*
 * An immutable value that records which composer controls are visible and how the text field sizes
 * itself. Its seven final primitive fields are all read by equals, hashCode and toString. Since
 * equals and hashCode cover the same fields, equal instances always hash alike, which makes the
 * type usable as a map key or for change checks.
 */
package app.talrafen.ui.components;

import androidx.compose.ui.Modifier$_CC;

public final class ComposerExpansion$Affordances {
    public final boolean attachVisible;
    public final boolean attachmentsRowVisible;
    public final boolean simIndicatorVisible;
    public final boolean sendVisible;
    public final boolean recipientHeaderVisible;
    public final boolean fieldFillsHeight;
    /**
     * The line cap for the text field, stored as given; the constructor neither checks nor clamps
     * it.
     */
    public final int fieldMaxLines;

    public ComposerExpansion$Affordances(boolean attachVisible, boolean attachmentsRowVisible, boolean simIndicatorVisible, boolean sendVisible, boolean recipientHeaderVisible, boolean fieldFillsHeight, int fieldMaxLines) {
        this.attachVisible = attachVisible;
        this.attachmentsRowVisible = attachmentsRowVisible;
        this.simIndicatorVisible = simIndicatorVisible;
        this.sendVisible = sendVisible;
        this.recipientHeaderVisible = recipientHeaderVisible;
        this.fieldFillsHeight = fieldFillsHeight;
        this.fieldMaxLines = fieldMaxLines;
    }

    /**
     * This folds the fields in constructor order with multiplier 31, mapping true to 1231 and
     * false to 1237. With attachVisible true and attachmentsRowVisible false, the first two steps
     * give 1231*31+1237 = 39398. Later steps overflow int and wrap, which only spreads the values.
     */
    public final int hashCode() {
        return ((((((((((((this.attachVisible ? 1231 : 1237) * 31) + (this.attachmentsRowVisible ? 1231 : 1237)) * 31) + (this.simIndicatorVisible ? 1231 : 1237)) * 31) + (this.sendVisible ? 1231 : 1237)) * 31) + (this.recipientHeaderVisible ? 1231 : 1237)) * 31) + (this.fieldFillsHeight ? 1231 : 1237)) * 31) + this.fieldMaxLines;
    }

    /**
     * This produces text such as Affordances(attachVisible=true, ..., fieldMaxLines=3), naming the
     * fields in constructor order.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Affordances(attachVisible=");
        sb.append(this.attachVisible);
        sb.append(", attachmentsRowVisible=");
        sb.append(this.attachmentsRowVisible);
        sb.append(", simIndicatorVisible=");
        sb.append(this.simIndicatorVisible);
        sb.append(", sendVisible=");
        sb.append(this.sendVisible);
        sb.append(", recipientHeaderVisible=");
        sb.append(this.recipientHeaderVisible);
        sb.append(", fieldFillsHeight=");
        sb.append(this.fieldFillsHeight);
        sb.append(", fieldMaxLines=");
        return Modifier$_CC.m(sb, this.fieldMaxLines, ")");
    }

    /**
     * This compares all seven fields and returns false at the first difference. The class is
     * final, so the instanceof check admits only this exact type.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposerExpansion$Affordances)) {
            return false;
        }
        ComposerExpansion$Affordances affordances = (ComposerExpansion$Affordances) obj;
        if (this.attachVisible != affordances.attachVisible || this.attachmentsRowVisible != affordances.attachmentsRowVisible || this.simIndicatorVisible != affordances.simIndicatorVisible || this.sendVisible != affordances.sendVisible || this.recipientHeaderVisible != affordances.recipientHeaderVisible || this.fieldFillsHeight != affordances.fieldFillsHeight || this.fieldMaxLines != affordances.fieldMaxLines) {
            return false;
        }
        return true;
    }
}
