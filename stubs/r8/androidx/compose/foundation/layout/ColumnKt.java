// Bridge: foundation's ColumnKt facade, which Kotlin source can't name; hands on to the real one.
package r8.androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Real: androidx.compose.foundation.layout.ColumnKt (Kotlin facade; Kotlin source cannot name it, Java can). */
public final class ColumnKt {
    private ColumnKt() {}

    public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical v, Alignment.Horizontal h, Composer c, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(v, h, c, changed);
    }
}
