// Bridge: material3's LinearProgressIndicator as decompiled, without the defaults mask R8 dropped.
package r8.androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {}

    private static final MethodHandle LINEAR = MH.find("androidx.compose.material3.ProgressIndicatorKt",
            "LinearProgressIndicator-rIrjwxo", "(Landroidx/compose/ui/Modifier;JJIFLandroidx/compose/runtime/Composer;II)V");

    /**
     * Real: ProgressIndicatorKt."LinearProgressIndicator-rIrjwxo"(modifier, color, trackColor, strokeCap, gapSize,
     * composer, changed, defaults); the colours, cap and gap come as 0 and take their defaults (mask 30).
     */
    public static void LinearProgressIndicator_rIrjwxo(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        try {
            LINEAR.invokeExact(modifier, color, trackColor, strokeCap, gapSize, composer, changed, 30);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
