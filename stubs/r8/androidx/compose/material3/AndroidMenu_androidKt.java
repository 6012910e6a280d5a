// Bridge: material3 DropdownMenu-IlH_yew as R8 left it, without the defaults mask; hands on to the real one with the mask restored.
package r8.androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import r8.MH;

public final class AndroidMenu_androidKt {
    private AndroidMenu_androidKt() {}

    private static final MethodHandle DROPDOWN_MENU = MH.find("androidx.compose.material3.AndroidMenu_androidKt", "DropdownMenu-IlH_yew",
            "(ZLkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;JLandroidx/compose/foundation/ScrollState;"
            + "Landroidx/compose/ui/window/PopupProperties;Landroidx/compose/ui/graphics/Shape;JFFLandroidx/compose/foundation/BorderStroke;"
            + "Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/Composer;III)V");

    /** Arguments R8 passes as null or 0 take their defaults (offset, colour and elevations included). */
    public static void DropdownMenu_IlH_yew(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Object content, Composer composer, int changed, int changed1) {
        int defaults = (modifier == null ? 4 : 0) | (offset == 0L ? 8 : 0) | (scrollState == null ? 16 : 0)
                | (properties == null ? 32 : 0) | (shape == null ? 64 : 0) | (containerColor == 0L ? 128 : 0)
                | (tonalElevation == 0f ? 256 : 0) | (shadowElevation == 0f ? 512 : 0) | (border == null ? 1024 : 0);
        try {
            DROPDOWN_MENU.invokeExact(expanded, (Function0<Unit>) onDismissRequest, modifier, offset, scrollState, properties, shape,
                    containerColor, tonalElevation, shadowElevation, border,
                    (Function3<ColumnScope, Composer, Integer, Unit>) content, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
