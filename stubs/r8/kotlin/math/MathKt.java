// Bridge: R8 merged a material-icons getter into kotlin.math.MathKt; hands on to the real icon.
package r8.kotlin.math;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MathKt {
    private MathKt() {}

    public static ImageVector getCheckCircle() {
        return androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE);
    }
}
