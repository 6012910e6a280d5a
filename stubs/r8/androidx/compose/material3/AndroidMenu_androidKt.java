// Bridge: R8 names of material3 AndroidMenu_androidKt."DropdownMenu-IlH_yew" and DropdownMenuItem; hands on to the
// real compiled methods.
package r8.androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import r8.MH;

public final class AndroidMenu_androidKt {
    private AndroidMenu_androidKt() {}

    private static final MethodHandle DROPDOWN_MENU = MH.find("androidx.compose.material3.AndroidMenu_androidKt", "DropdownMenu-IlH_yew",
            "(ZLkotlin/jvm/functions/Function0;Landroidx/compose/ui/Modifier;JLandroidx/compose/foundation/ScrollState;"
            + "Landroidx/compose/ui/window/PopupProperties;Landroidx/compose/ui/graphics/Shape;JFFLandroidx/compose/foundation/BorderStroke;"
            + "Lkotlin/jvm/functions/Function3;Landroidx/compose/runtime/Composer;III)V");

    /**
     * Real: DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     * tonalElevation, shadowElevation, border, content). R8 dropped the defaults mask: arguments passed as null or 0
     * take their defaults.
     */
    public static void DropdownMenu_IlH_yew(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset,
            ScrollState scrollState, PopupProperties properties, Shape shape, long containerColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Object content, Composer composer, int changed, int changed1) {
        // A containerColor of 0L, which is Color.Transparent's packed value, or a shadowElevation
        // of 0f also sets its defaults bit, so material3's default replaces it; material3 itself
        // uses such values as given when they are passed to it.
        int defaults = (modifier == null ? 4 : 0) | (offset == 0L ? 8 : 0) | (scrollState == null ? 16 : 0)
                | (properties == null ? 32 : 0) | (shape == null ? 64 : 0) | (containerColor == 0L ? 128 : 0)
                | (tonalElevation == 0f ? 256 : 0) | (shadowElevation == 0f ? 512 : 0) | (border == null ? 1024 : 0);
        try {
            DROPDOWN_MENU.invokeExact(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                    containerColor, tonalElevation, shadowElevation, border, (Function3) content, composer, changed, changed1,
                    defaults);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors, contentPadding, interactionSource). */
    public static void DropdownMenuItem(Object text, Function0 onClick, Modifier modifier, Object leadingIcon,
            Object trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((Function2) text, onClick, modifier,
                (Function2) leadingIcon, (Function2) trailingIcon, enabled, colors, contentPadding, interactionSource, composer,
                changed, defaults);
    }
}
