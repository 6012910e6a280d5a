// Bridge: decompiled PlainTooltip call (material3 1.3 shape, no maxWidth, changed only); hands on to the real
// compiled TooltipKt."PlainTooltip-m9Er-Xc" of material3 1.4 with every styling argument defaulted.
package r8.androidx.compose.material3;

import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function2;
import r8.MH;

public final class TooltipKt {
    private TooltipKt() {}

    private static final MethodHandle PLAIN_TOOLTIP = MH.find("androidx.compose.material3.TooltipKt", "PlainTooltip-m9Er-Xc",
            "(Landroidx/compose/material3/TooltipScope;Landroidx/compose/ui/Modifier;JFLandroidx/compose/ui/graphics/Shape;"
            + "JJFFLkotlin/jvm/functions/Function2;Landroidx/compose/runtime/Composer;II)V");

    /** Defaults (bit 0 the first value parameter; the scope receiver has none): modifier, caretSize, maxWidth, shape,
     *  contentColor, containerColor, tonal and shadow elevation. */
    private static final int DEFAULTS = 0b11111111;

    public static void PlainTooltip(TooltipScope scope, Modifier modifier, long caretSize, Shape shape, long contentColor,
            long containerColor, float tonalElevation, float shadowElevation, Function2 content, Composer composer,
            int changed) {
        // The content's change bits move from parameter 8 (no maxWidth) to parameter 9.
        int realChanged = (changed & 0xe) | (((changed >> 25) & 0x7) << 28);
        try {
            PLAIN_TOOLTIP.invokeExact(scope, modifier, caretSize, 0f, shape, contentColor, containerColor, tonalElevation,
                    shadowElevation, content, composer, realChanged, DEFAULTS);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
