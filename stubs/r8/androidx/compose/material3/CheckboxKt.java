// Bridge: R8's 7-argument Checkbox; hands on to the real one with the modifier and mask put back.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

/**
 * Decompiled form (checked, onCheckedChange, enabled, colors, interactionSource, composer, changed): R8 folded the
 * modifier and the $default mask away. The call sites pass placeholders for modifier, colors and interactionSource,
 * so the mask is rebuilt as 4|16|32. Real: material3 CheckboxKt.Checkbox(boolean, Function1, Modifier, boolean,
 * CheckboxColors, MutableInteractionSource, Composer, int, int).
 */
public final class CheckboxKt {
    private CheckboxKt() {}

    public static void Checkbox(boolean checked, Function1 onCheckedChange, boolean enabled, CheckboxColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        androidx.compose.material3.CheckboxKt.Checkbox(checked, onCheckedChange, null, enabled, colors,
                interactionSource, composer, changed, 4 | 16 | 32);
    }
}
