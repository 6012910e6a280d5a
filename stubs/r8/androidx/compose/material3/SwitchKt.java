// Bridge: material3 SwitchKt.Switch as R8 left it, without the defaults mask; hands on to the real one with the mask restored.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchKt {
    private SwitchKt() {}

    /** Arguments R8 passes as null take their defaults; with the colours defaulted, a false enabled is the defaulted one. */
    public static void Switch(boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier,
            Function2<? super Composer, ? super Integer, Unit> thumbContent, boolean enabled, SwitchColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        int defaults = (modifier == null ? 4 : 0) | (thumbContent == null ? 8 : 0) | (colors == null && !enabled ? 16 : 0)
                | (colors == null ? 32 : 0) | (interactionSource == null ? 64 : 0);
        androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors,
                interactionSource, composer, changed, defaults);
    }
}
