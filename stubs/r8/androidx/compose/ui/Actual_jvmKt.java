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

    /** Real: Modifier.composed(factory), the inspector info left at its default. */
    public static Modifier composed(Modifier modifier, kotlin.jvm.functions.Function3 factory) {
        return androidx.compose.ui.ComposedModifierKt.composed(modifier,
                androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
