// Bridge: R8 name SurfaceKt.Surface_T9BRK9s; hands on to material3's compiled Surface-T9BRK9s (its name is not a
// Java identifier, so reached by a MethodHandle).
package r8.androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class SurfaceKt {
    private SurfaceKt() {}

    private static final MethodHandle SURFACE = MH.find("androidx.compose.material3.SurfaceKt", "Surface-T9BRK9s",
            "(Landroidx/compose/ui/Modifier;Landroidx/compose/ui/graphics/Shape;JJFFLandroidx/compose/foundation/BorderStroke;"
                    + "Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;II)V");

    /** Real: Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    public static void Surface_T9BRK9s(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Object content, Composer composer, int changed, int defaults) {
        try {
            SURFACE.invokeExact(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
                    (Function2) content, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
