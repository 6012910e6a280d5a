/*
 * Holds a shared set of three keys: due_date, total_due and min_due.
 */
package app.talrafen.ui.components;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class AmountKindKt {
    public static final Set BILL_MARKER_KEYS = ArraysKt.toSet(new String[]{"due_date", "total_due", "min_due"});
}
