// Bridge: R8 merged PaddingKt and SpacerKt into "OffsetKt"; hands on to the real padding and Spacer.
package r8.androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import r8.MH;

public final class OffsetKt {
    private OffsetKt() {}

    private static final MethodHandle PADDING_HV = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-VpY3zN4", "(Landroidx/compose/ui/Modifier;FF)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-VpY3zN4"(Modifier, horizontal Dp, vertical Dp). */
    public static Modifier padding_VpY3zN4(Modifier m, float horizontal, float vertical) {
        try {
            return (Modifier) PADDING_HV.invokeExact(m, horizontal, vertical);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }

    /** Real: SpacerKt.Spacer(Modifier, Composer, int); R8 swapped the first two and dropped $changed (0 = "unknown", always safe). */
    public static void Spacer(Composer composer, Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    private static final MethodHandle PADDING_ALL = MH.find("androidx.compose.foundation.layout.PaddingKt",
            "padding-3ABfNKs", "(Landroidx/compose/ui/Modifier;F)Landroidx/compose/ui/Modifier;");

    /** Real: PaddingKt."padding-3ABfNKs"(Modifier, all Dp). */
    public static Modifier padding_3ABfNKs(Modifier m, float all) {
        try {
            return (Modifier) PADDING_ALL.invokeExact(m, all);
        } catch (Throwable t) {
            throw MH.rethrow(t);
        }
    }
}
