// Bridge: foundation-layout's BoxKt file facade, which Kotlin callers cannot name; hands on to the real member.
package r8.androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    private BoxKt() {}

    /** Real: the internal maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) of a Box body. */
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
