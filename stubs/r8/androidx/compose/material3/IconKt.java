// Bridge: R8 name of material3 IconKt."Icon-ww6aTOc" (ImageVector overload); hands on to the real compiled method.
package r8.androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class IconKt {
    private IconKt() {}

    private static final MethodHandle ICON = MH.find("androidx.compose.material3.IconKt", "Icon-ww6aTOc",
            "(Landroidx/compose/ui/graphics/vector/ImageVector;Ljava/lang/String;Landroidx/compose/ui/Modifier;J"
            + "Landroidx/compose/runtime/Composer;II)V");

    public static void Icon_ww6aTOc(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        try {
            ICON.invokeExact(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
