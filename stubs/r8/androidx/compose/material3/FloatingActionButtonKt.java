// Bridge: R8 name of material3 FloatingActionButtonKt."FloatingActionButton-X-z6DiA"; hands on to the real compiled method.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class FloatingActionButtonKt {
    private FloatingActionButtonKt() {}

    private static final MethodHandle FAB = MH.find("androidx.compose.material3.FloatingActionButtonKt", "FloatingActionButton-X-z6DiA",
            "(Lkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;Landroidx/compose/ui/graphics/Shape;JJ"
            + "Landroidx/compose/material3/FloatingActionButtonElevation;Landroidx/compose/foundation/interaction/MutableInteractionSource;"
            + "Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;II)V");

    public static void FloatingActionButton_X_z6DiA(Function0 onClick, Modifier modifier, Shape shape, long containerColor,
            long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource,
            Function2 content, Composer composer, int changed, int defaults) {
        try {
            FAB.invokeExact(onClick, modifier, shape, containerColor, contentColor, elevation, interactionSource, content,
                    composer, changed, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
