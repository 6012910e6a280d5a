// Bridge: R8 name RowKt.rowMeasurePolicy; hands on to the real one.
package r8.androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class RowKt {
    private RowKt() {}

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal h, Alignment.Vertical v, Composer c, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(h, v, c, changed);
    }
}
