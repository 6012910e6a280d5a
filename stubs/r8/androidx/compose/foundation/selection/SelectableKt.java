// Bridge: R8's selectable-XHw0xAI$default form; hands on to the real selectable.
package r8.androidx.compose.foundation.selection;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import r8.MH;

public final class SelectableKt {
    private SelectableKt() {}

    private static final MethodHandle SELECTABLE = MH.find("androidx.compose.foundation.selection.SelectableKt",
            "selectable-XHw0xAI", "(Landroidx/compose/ui/Modifier;ZZLandroidx/compose/ui/semantics/Role;Lkotlin/jvm/functions/Function0;)Landroidx/compose/ui/Modifier;");

    /**
     * Decompiled 4-argument "$default" form (modifier, selected, role, onClick): R8 folded the constant mask
     * (enabled defaulted) and dropped it with the trailing Object. Role is the nullable value class, so boxed.
     * Real: SelectableKt."selectable-XHw0xAI"(Modifier, boolean selected, boolean enabled, Role, Function0).
     */
    public static Modifier selectable_XHw0xAI$default(Modifier m, boolean selected, Role role, Function0 onClick) {
        try {
            return (Modifier) SELECTABLE.invokeExact(m, selected, true, role, onClick);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
