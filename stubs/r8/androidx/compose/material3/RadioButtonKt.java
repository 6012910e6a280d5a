// Bridge: R8's 7-argument RadioButton; hands on to the real one with the modifier and mask put back.
package r8.androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * The decompiled call sites use an R8-specialised 7-argument form (selected, onClick, enabled, colors,
 * interactionSource, composer, changed): the modifier parameter and the $default mask were constant-folded away.
 * Both call sites in the app pass (x, null, false, null, null, composer, 48), i.e. placeholders for defaulted
 * parameters, so the mask is rebuilt as modifier|enabled|colors|interactionSource = 4|8|16|32.
 * Real: androidx.compose.material3.RadioButtonKt.RadioButton(boolean, Function0, Modifier, boolean,
 * RadioButtonColors, MutableInteractionSource, Composer, int, int) - a valid Java name, so no MethodHandle.
 */
public final class RadioButtonKt {
    private RadioButtonKt() {}

    public static void RadioButton(boolean selected, Function0 onClick, boolean enabled, RadioButtonColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed) {
        androidx.compose.material3.RadioButtonKt.RadioButton(selected, onClick, null, enabled, colors,
                interactionSource, composer, changed, 4 | 8 | 16 | 32);
    }
}
