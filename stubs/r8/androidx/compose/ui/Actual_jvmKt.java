// Bridge: R8 merged ComposedModifierKt.materializeModifier into Actual_jvmKt; hands on to the real one.
package r8.androidx.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Actual_jvmKt {
    private Actual_jvmKt() {}

    /** Real: androidx.compose.ui.ComposedModifierKt.materializeModifier(Composer, Modifier). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
